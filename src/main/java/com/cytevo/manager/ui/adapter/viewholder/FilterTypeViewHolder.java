package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;

import com.cytevo.recycler.viewholder.ViewHolderBase;

/** Never built: only FilterTypeAdapterGenerated refers to it and nothing creates that adapter; kept so it compiles. */
public class FilterTypeViewHolder extends ViewHolderBase
{
	/**
	 * Passes only the parent, with no layout id, unlike the holders that inflate their own item
	 * layout.
	 */
	public FilterTypeViewHolder(ViewGroup parent)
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
