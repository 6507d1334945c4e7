package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.LayoutContentModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardLayoutContentActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnCardLayoutContentEventGenerated
        extends EventBase {

	/**
	 * The list may be null or empty; no check is made here.
	 */
	private List<LayoutContentModel> cardLayoutContent;

	/**
	 * Instantiates a new (generated)on card layout content event generated.
	 *
	 * @param actionBase        the action base
	 * @param cardLayoutContent the card layout content
	 */
	public OnCardLayoutContentEventGenerated(ActionBase actionBase, List<LayoutContentModel> cardLayoutContent) {
		// The parent must be set up with the action before the content is stored.
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setCardLayoutContent(cardLayoutContent);
	}

	/**
	 * Gets card layout content.
	 *
	 * @return the card layout content
	 */
	public List<LayoutContentModel> getCardLayoutContent() {
		return cardLayoutContent;
	}

	/**
	 * Sets card layout content.
	 *
	 * @param cardLayoutContent the card layout content
	 */
	public void setCardLayoutContent(List<LayoutContentModel> cardLayoutContent) {
		// The list is stored by reference, so it is shared with the caller and with listeners.
		this.cardLayoutContent = cardLayoutContent;
	}

}
