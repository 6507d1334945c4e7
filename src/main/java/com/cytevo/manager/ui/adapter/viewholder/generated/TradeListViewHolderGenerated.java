package com.cytevo.manager.ui.adapter.viewholder.generated;

import android.view.ViewGroup;

import com.cytevo.manager.R;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Base of the trade list row view holder: inflates R.layout.item_trade_list; the child finds and binds the views.
 */
public abstract class TradeListViewHolderGenerated extends ViewHolderBase
{
	/**
	 * Protected, so only a subclass can create it; the layout id is fixed here.
	 */
	protected TradeListViewHolderGenerated(ViewGroup parent)
	{
		super(parent, R.layout.item_trade_list);
	}
}
