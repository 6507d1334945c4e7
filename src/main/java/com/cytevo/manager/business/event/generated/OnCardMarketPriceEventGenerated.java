package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardMarketPriceActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnCardMarketPriceEventGenerated
        extends EventBase {

	/**
	 * The array length and the meaning of each index are not fixed here; readers must know the
	 * producer's layout.
	 */
	private float[] cardMarketPrice;

	/**
	 * Instantiates a new (generated)on card market price event generated.
	 *
	 * @param actionBase      the action base
	 * @param cardMarketPrice the card market price
	 */
	public OnCardMarketPriceEventGenerated(ActionBase actionBase, float[] cardMarketPrice) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setCardMarketPrice(cardMarketPrice);
	}

	/**
	 * Gets card market price.
	 *
	 * @return the card market price
	 */
	public float[] getCardMarketPrice() {
		// This returns the internal array itself, so writing to it changes the event's data.
		return cardMarketPrice;
	}

	/**
	 * Sets card market price.
	 *
	 * @param cardMarketPrice the new card market price
	 */
	public void setCardMarketPrice(float[] cardMarketPrice) {
		// The array reference is stored without cloning, so it stays shared with the caller.
		this.cardMarketPrice = cardMarketPrice;
	}

}
