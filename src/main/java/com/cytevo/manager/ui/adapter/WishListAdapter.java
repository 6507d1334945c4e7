/*
 * Maps each wrapper type to its view holder at construction. WishListWrapper items get a
 * WishListViewHolder row and WishGridWrapper items get a WishGridViewHolder cell, so one adapter
 * serves both layouts.
 */
package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.viewholder.WishGridViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.WishListViewHolder;
import com.cytevo.manager.ui.adapter.wrapper.generated.WishGridWrapperGenerated;
import com.cytevo.manager.ui.adapter.wrapper.generated.WishListWrapperGenerated;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

/**
 * Adapter of the wish list: list rows (WishListWrapper) or grid cells (WishGridWrapper), by the wrapper type.
 */
public class WishListAdapter extends RecyclerAdapter
{
	public WishListAdapter()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		viewHolderFactory.registerViewHolderBuilder(WishListWrapperGenerated.TYPE, WishListViewHolder::new);
		viewHolderFactory.registerViewHolderBuilder(WishGridWrapperGenerated.TYPE, WishGridViewHolder::new);
		// Installed only after both builders are registered, so the adapter receives the complete
		// factory.
		setViewHolderFactory(viewHolderFactory);
	}
}
