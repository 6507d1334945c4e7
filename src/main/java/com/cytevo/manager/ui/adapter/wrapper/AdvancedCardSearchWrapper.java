package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.MtgFilterCardModel;
import com.cytevo.manager.listener.AdvancedSearchListener;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a card row of the advanced-search results (list layout) with the listener told when it is tapped.
 */
public class AdvancedCardSearchWrapper extends ItemWrapper<MtgFilterCardModel>
{
	/**
	 * View type passed to ItemWrapper; distinct from 20, used by the image-cell form of the same
	 * search.
	 */
	public static final int TYPE = 19;
	/**
	 * Fixed at construction; every row keeps the listener it was built with.
	 */
	private final AdvancedSearchListener advancedSearchListener;

	public AdvancedCardSearchWrapper(MtgFilterCardModel item, AdvancedSearchListener advancedSearchListener)
	{
		super(TYPE, item);
		this.advancedSearchListener = advancedSearchListener;
	}

	public AdvancedSearchListener getAdvancedSearchListener()
	{
		return this.advancedSearchListener;
	}
}
