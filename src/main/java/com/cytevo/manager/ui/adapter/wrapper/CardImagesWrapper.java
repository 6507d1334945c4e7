package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.listener.AdvancedSearchListener;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps the layout id of a card shown as an image cell, with the listener told when it is tapped.
 */
public class CardImagesWrapper extends ItemWrapper<Long>
{
	/**
	 * View type passed to ItemWrapper; distinct from 19, used by the list-row form of the search
	 * results.
	 */
	public static final int TYPE = 20;
	private final AdvancedSearchListener advancedSearchListener;

	/**
	 * The item is only a boxed layout id, so the cell must load everything else from it.
	 */
	public CardImagesWrapper(Long layoutId, AdvancedSearchListener advancedSearchListener)
	{
		super(TYPE, layoutId);
		this.advancedSearchListener = advancedSearchListener;
	}

	public AdvancedSearchListener getAdvancedSearchListener()
	{
		return this.advancedSearchListener;
	}
}
