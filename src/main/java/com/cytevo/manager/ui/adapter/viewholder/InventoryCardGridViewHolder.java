package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;

import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardGridViewHolderGenerated;

/** Never built: InventoryCardListAdapter replaces InventoryCardListAdapterGenerated's builder with its own cell; kept so the generated adapter compiles. */
public class InventoryCardGridViewHolder extends InventoryCardGridViewHolderGenerated
{
	/**
	 * The layout is chosen by InventoryCardGridViewHolderGenerated, which hands
	 * R.layout.item_inventory_card_grid to the base.
	 */
	public InventoryCardGridViewHolder(ViewGroup parent)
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
