package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.listener.RemoveCardListener;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a card of a deck with the listener that removes it from the owner list. TYPE 12 is the list row;
 * DeckFolderAdapter shows the same wrapper as a grid cell (13) in grid layout.
 */
public class DeckCardListWrapper extends ItemWrapper<DeckCardLayoutModel>
{
	/**
	 * The grid cell of the same wrapper takes 13, so neither number may be reused by another
	 * wrapper.
	 */
	public static final int TYPE = 12;
	/**
	 * Fixed at construction; the owner list supplies it so a removal reaches that list.
	 */
	private final RemoveCardListener removeCardListener;

	public DeckCardListWrapper(DeckCardLayoutModel item, RemoveCardListener removeCardListener)
	{
		super(TYPE, item);
		this.removeCardListener = removeCardListener;
	}

	public RemoveCardListener getRemoveCardListener()
	{
		return this.removeCardListener;
	}
}
