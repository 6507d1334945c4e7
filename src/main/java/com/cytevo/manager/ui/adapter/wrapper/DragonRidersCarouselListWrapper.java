/*
 * Pairs a Dragon Riders carousel page model with view type 33 for the recycler adapter.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DragonRidersCarouselModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a page of a Dragon Riders carousel.
 */
public class DragonRidersCarouselListWrapper extends ItemWrapper<DragonRidersCarouselModel>
{
	/**
	 * View type handed to ItemWrapper; each wrapper here uses its own number.
	 */
	public static final int TYPE = 33;

	public DragonRidersCarouselListWrapper(DragonRidersCarouselModel item)
	{
		super(TYPE, item);
	}
}
