package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;

import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardListViewHolderGenerated;

/** Never built: InventoryCardListAdapter replaces InventoryCardListAdapterGenerated's builder with its own row; kept so the generated adapter compiles. */
public class InventoryCardListViewHolder extends InventoryCardListViewHolderGenerated
{
	/**
	 * The layout is chosen by InventoryCardListViewHolderGenerated, which hands
	 * R.layout.item_inventory_card_list to the base.
	 */
	public InventoryCardListViewHolder(ViewGroup parent)
	{
		super(parent);
	}

	@Override
	public void findViews()
	{
	}

	@Override
	public void bindViewHolder(Object item)
	{
	}
}
