package com.cytevo.manager.ui.adapter.viewholder.generated;

import android.view.ViewGroup;

import com.cytevo.manager.R;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Base of the wish list grid cell view holder: inflates R.layout.item_wish_grid; the child finds and binds the views.
 */
public abstract class WishGridViewHolderGenerated extends ViewHolderBase
{
	/**
	 * Protected, so only a subclass can create it; the layout id is fixed here.
	 */
	protected WishGridViewHolderGenerated(ViewGroup parent)
	{
		super(parent, R.layout.item_wish_grid);
	}
}
