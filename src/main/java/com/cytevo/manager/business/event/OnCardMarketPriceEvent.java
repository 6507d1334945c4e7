package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardMarketPriceEventGenerated;

/**
 * Event carrying the card market price; forwards action and payload to the generated base.
 */
public class OnCardMarketPriceEvent extends OnCardMarketPriceEventGenerated {
    /**
     * The price array goes to the base as given, and its length is not checked here.
     */
    public OnCardMarketPriceEvent(ActionBase actionBase, float[] cardMarketPrice) {
        super(actionBase, cardMarketPrice);
    }
}
