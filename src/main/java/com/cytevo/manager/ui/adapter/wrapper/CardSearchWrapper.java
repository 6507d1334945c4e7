package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.listener.SearchListener;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a card of the text-search results together with the listener told when it is chosen.
 */
public class CardSearchWrapper extends ItemWrapper<LayoutInfoModel>
{
	/**
	 * View type passed to ItemWrapper; no other wrapper here uses 18.
	 */
	public static final int TYPE = 18;
	/**
	 * Fixed at construction; the holder hands the chosen card to it.
	 */
	private final SearchListener searchListener;

	public CardSearchWrapper(LayoutInfoModel item, SearchListener searchListener)
	{
		super(TYPE, item);
		this.searchListener = searchListener;
	}

	public SearchListener getSearchListener()
	{
		return this.searchListener;
	}
}
