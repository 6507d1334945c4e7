package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.LayoutInfoModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardLayoutInfoActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnCardLayoutInfoEventGenerated
        extends EventBase {

	/**
	 * This field holds the same element type as the all-cards and query events. It may be null or
	 * empty.
	 */
	private List<LayoutInfoModel> cardLayoutInfo;

	/**
	 * Instantiates a new (generated)on card layout info event generated.
	 *
	 * @param actionBase     the action base
	 * @param cardLayoutInfo the card layout info
	 */
	public OnCardLayoutInfoEventGenerated(ActionBase actionBase, List<LayoutInfoModel> cardLayoutInfo) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setCardLayoutInfo(cardLayoutInfo);
	}

	/**
	 * Gets card layout info.
	 *
	 * @return the card layout info
	 */
	public List<LayoutInfoModel> getCardLayoutInfo() {
		return cardLayoutInfo;
	}

	/**
	 * Sets card layout info.
	 *
	 * @param cardLayoutInfo the card layout info
	 */
	public void setCardLayoutInfo(List<LayoutInfoModel> cardLayoutInfo) {
		// No copy is made, so later edits to the caller's list show through this event.
		this.cardLayoutInfo = cardLayoutInfo;
	}

}
