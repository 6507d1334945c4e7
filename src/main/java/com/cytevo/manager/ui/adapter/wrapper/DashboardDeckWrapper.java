/*
 * Pairs a dashboard deck model with view type 21 for the recycler adapter.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a deck of the dashboard carousel.
 */
public class DashboardDeckWrapper extends ItemWrapper<DashboardDeckLayoutModel>
{
	/**
	 * View type handed to ItemWrapper; each wrapper here uses its own number.
	 */
	public static final int TYPE = 21;

	public DashboardDeckWrapper(DashboardDeckLayoutModel item)
	{
		super(TYPE, item);
	}
}
