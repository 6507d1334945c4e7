package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeleteTradeCardsResponseEventGenerated;

/**
 * Event carrying the delete trade cards response; forwards action and payload to the generated
 * base.
 */
public class OnDeleteTradeCardsResponseEvent extends OnDeleteTradeCardsResponseEventGenerated {
    /**
     * success carries the outcome of the trade cards delete and is passed to the base unchanged.
     */
    public OnDeleteTradeCardsResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
