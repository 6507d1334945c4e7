package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a deck of the deck list.
 */
public class DeckListWrapper extends ItemWrapper<DeckLayoutModel>
{
	/**
	 * View type passed to ItemWrapper; no other wrapper here uses 14.
	 */
	public static final int TYPE = 14;

	public DeckListWrapper(DeckLayoutModel item)
	{
		super(TYPE, item);
	}
}
