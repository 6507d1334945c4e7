package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInExtraDeckActionGenerated }
 * is executed and successfully loaded selected Extra Deck Cards
 * 
 *
 */
public abstract class OnCardsInExtraDeckEventGenerated
        extends EventBase {

	/**
	 * The name is spelled cardsinExtraDeck, and the accessor names follow that spelling, so
	 * callers must use it exactly. The list may be null.
	 */
	private List<DeckCardLayoutModel> cardsinExtraDeck;

	/**
	 * Instantiates a new (generated)on cards in extra deck event generated.
	 *
	 * @param actionBase        the action base
	 * @param cardsinExtraDeck the cardsin extra deck
	 */
	public OnCardsInExtraDeckEventGenerated(ActionBase actionBase, List<DeckCardLayoutModel> cardsinExtraDeck) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setCardsinExtraDeck(cardsinExtraDeck);
	}

	/**
	 * Gets cardsin extra deck.
	 *
	 * @return the cardsin extra deck
	 */
	public List<DeckCardLayoutModel> getCardsinExtraDeck() {
		return cardsinExtraDeck;
	}

	/**
	 * Sets cardsin extra deck.
	 *
	 * @param cardsinExtraDeck the cardsin extra deck
	 */
	public void setCardsinExtraDeck(List<DeckCardLayoutModel> cardsinExtraDeck) {
		// The list is stored by reference, so it is shared with the caller.
		this.cardsinExtraDeck = cardsinExtraDeck;
	}

}
