package com.cytevo.manager.listener;

/**
 * Asks the owner of a deck list to remove the card at the given adapter position.
 */
public interface RemoveCardListener
{
	/**
	 * The position is an adapter position of the deck list, not a card id.
	 */
	void onRemoveCard(int position);
}
