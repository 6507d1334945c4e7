package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInAlertListEventGenerated;
import com.cytevo.manager.business.model.AlertCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in alert list; forwards action and payload to the generated base.
 */
public class OnCardsInAlertListEvent extends OnCardsInAlertListEventGenerated {
    /**
     * The alert list is forwarded unchanged; this class neither copies nor filters it.
     */
    public OnCardsInAlertListEvent(ActionBase actionBase, List<AlertCardLayoutModel> cardsInAlertList) {
        super(actionBase, cardsInAlertList);
    }
}
