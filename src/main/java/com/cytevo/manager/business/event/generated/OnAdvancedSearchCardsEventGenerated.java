package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.MtgFilterCardModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.AdvancedSearchCardsActionGenerated }
 * is executed and a query successfully selected a set of cards
 * 
 *
 */
public abstract class OnAdvancedSearchCardsEventGenerated
        extends EventBase {

	/**
	 * The field holds the caller's list reference, so it may be null or empty when the query
	 * selected no cards.
	 */
	private List<MtgFilterCardModel> advancedSearchCards;

	/**
	 * Instantiates a new (generated)on advanced search cards event generated.
	 *
	 * @param actionBase the action base
	 * @param cards the cards
	 */
	public OnAdvancedSearchCardsEventGenerated(ActionBase actionBase, List<MtgFilterCardModel> cards) {
		// The parent must be set up with the action before the payload is assigned.
		super(actionBase);
		// An overridable setter is called from the constructor, so a subclass override runs before
		// that subclass's fields are initialised.
		setAdvancedSearchCards(cards);
	}

	/**
	 * Gets advanced search cards.
	 *
	 * @return the advanced search cards
	 */
	public List<MtgFilterCardModel> getAdvancedSearchCards() {
		return advancedSearchCards;
	}

	/**
	 * Sets advanced search cards.
	 *
	 * @param advancedSearchCards the advanced search cards
	 */
	public void setAdvancedSearchCards(List<MtgFilterCardModel> advancedSearchCards) {
		// The list is kept by reference without a copy, so changing it after posting alters what
		// listeners see.
		this.advancedSearchCards = advancedSearchCards;
	}

}
