package com.cytevo.manager.listener;

import com.cytevo.manager.api.model.LayoutInfoModel;

/**
 * Callback when a card of the text-search results is chosen.
 */
public interface SearchListener
{
	/**
	 * Gets the whole LayoutInfoModel of the row, not only its layout id.
	 */
	void onCardSelected(LayoutInfoModel card);
}
