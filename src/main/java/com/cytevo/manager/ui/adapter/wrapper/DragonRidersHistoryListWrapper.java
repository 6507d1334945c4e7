/*
 * Pairs a Dragon Riders history entry with view type 35 for the recycler adapter.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DragonRidersHistoryModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a transaction of the Dragon Riders history.
 */
public class DragonRidersHistoryListWrapper extends ItemWrapper<DragonRidersHistoryModel>
{
	/**
	 * View type handed to ItemWrapper; each wrapper here uses its own number.
	 */
	public static final int TYPE = 35;

	public DragonRidersHistoryListWrapper(DragonRidersHistoryModel item)
	{
		super(TYPE, item);
	}
}
