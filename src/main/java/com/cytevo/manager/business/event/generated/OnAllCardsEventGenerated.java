package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.LayoutInfoModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.AllCardsActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnAllCardsEventGenerated
        extends EventBase {

	/**
	 * The caller's list reference is kept as given and may be null or empty.
	 */
	private List<LayoutInfoModel> allCards;

	/**
	 * Instantiates a new (generated)on all cards event generated.
	 *
	 * @param actionBase the action base
	 * @param allCards   the all cards
	 */
	public OnAllCardsEventGenerated(ActionBase actionBase, List<LayoutInfoModel> allCards) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are set.
		setAllCards(allCards);
	}

	/**
	 * Gets all cards.
	 *
	 * @return the all cards
	 */
	public List<LayoutInfoModel> getAllCards() {
		return allCards;
	}

	/**
	 * Sets all cards.
	 *
	 * @param allCards the new all cards
	 */
	public void setAllCards(List<LayoutInfoModel> allCards) {
		// No copy is made, so later changes to the caller's list show through this event.
		this.allCards = allCards;
	}

}
