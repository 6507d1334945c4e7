package com.cytevo.manager.listener;

/**
 * Callback of the card cart when adding a card to a deck: the chosen quantity or a cancel.
 */
public interface AddDeckCardListener
{
	/**
	 * Called with the quantity chosen in the cart; a cancel goes to onCancelCard instead.
	 */
	void onAddDeckCard(int quantity);

	void onCancelCard();
}
