package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.CardLanguageModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardLanguagesActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnCardLanguagesEventGenerated
        extends EventBase {

	/**
	 * The field holds the caller's list unchanged, so it may be null or empty.
	 */
	private List<CardLanguageModel> cardLanguages;

	/**
	 * Instantiates a new (generated)on card languages event generated.
	 *
	 * @param actionBase    the action base
	 * @param cardLanguages the card languages
	 */
	public OnCardLanguagesEventGenerated(ActionBase actionBase, List<CardLanguageModel> cardLanguages) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setCardLanguages(cardLanguages);
	}

	/**
	 * Gets card languages.
	 *
	 * @return the card languages
	 */
	public List<CardLanguageModel> getCardLanguages() {
		return cardLanguages;
	}

	/**
	 * Sets card languages.
	 *
	 * @param cardLanguages the card languages
	 */
	public void setCardLanguages(List<CardLanguageModel> cardLanguages) {
		// The list is stored by reference without a defensive copy.
		this.cardLanguages = cardLanguages;
	}

}
