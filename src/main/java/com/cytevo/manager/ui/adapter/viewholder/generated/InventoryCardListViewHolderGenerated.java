package com.cytevo.manager.ui.adapter.viewholder.generated;

import android.view.ViewGroup;

import com.cytevo.manager.R;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Base of the inventory card list row view holder: inflates R.layout.item_inventory_card_list; the child finds and binds the views.
 */
public abstract class InventoryCardListViewHolderGenerated extends ViewHolderBase
{
	/**
	 * Protected, so only a subclass can create it; the subclass supplies findViews and
	 * bindViewHolder.
	 */
	protected InventoryCardListViewHolderGenerated(ViewGroup parent)
	{
		super(parent, R.layout.item_inventory_card_list);
	}
}
