/*
 * Pairs a dashboard folder model with view type 22 for the recycler adapter.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a folder of the dashboard carousel.
 */
public class DashboardInventoryWrapper extends ItemWrapper<DashboardFolderLayoutModel>
{
	/**
	 * View type handed to ItemWrapper; each wrapper here uses its own number.
	 */
	public static final int TYPE = 22;

	public DashboardInventoryWrapper(DashboardFolderLayoutModel item)
	{
		super(TYPE, item);
	}
}
