package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInSideboardActionGenerated }
 * is executed and successfully loaded selected SideBoard Cards
 * 
 *
 */
public abstract class OnCardsInSideboardEventGenerated
        extends EventBase {

	/**
	 * The list may be null or empty. It uses the same model type as the deck event.
	 */
	private List<DeckCardLayoutModel> cardsInSideboard;

	/**
	 * Instantiates a new (generated)on cards in sideboard event generated.
	 *
	 * @param actionBase       the action base
	 * @param cardsInSideboard the cards in sideboard
	 */
	public OnCardsInSideboardEventGenerated(ActionBase actionBase, List<DeckCardLayoutModel> cardsInSideboard) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setCardsInSideboard(cardsInSideboard);
	}

	/**
	 * Gets cards in sideboard.
	 *
	 * @return the cards in sideboard
	 */
	public List<DeckCardLayoutModel> getCardsInSideboard() {
		return cardsInSideboard;
	}

	/**
	 * Sets cards in sideboard.
	 *
	 * @param cardsInSideboard the cards in sideboard
	 */
	public void setCardsInSideboard(List<DeckCardLayoutModel> cardsInSideboard) {
		// Only the reference is stored, so it stays shared with the caller.
		this.cardsInSideboard = cardsInSideboard;
	}

}
