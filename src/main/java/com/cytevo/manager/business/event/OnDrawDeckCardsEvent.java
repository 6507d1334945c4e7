package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDrawDeckCardsEventGenerated;

import java.util.List;

/**
 * Event carrying the draw deck cards; forwards action and payload to the generated base.
 */
public class OnDrawDeckCardsEvent extends OnDrawDeckCardsEventGenerated {
    /**
     * drawDeckCards is handed to the base as given; this constructor makes no copy.
     */
    public OnDrawDeckCardsEvent(ActionBase action, List<Long> drawDeckCards) {
        super(action, drawDeckCards);
    }
}
