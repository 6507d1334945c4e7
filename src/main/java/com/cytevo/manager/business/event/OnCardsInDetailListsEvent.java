package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInDetailListsEventGenerated;
import com.cytevo.manager.business.model.DetailListCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in detail lists; forwards action and payload to the generated base.
 */
public class OnCardsInDetailListsEvent extends OnCardsInDetailListsEventGenerated {
    /**
     * Action and detail list cards go straight to the base, and an empty list passes through
     * unchanged.
     */
    public OnCardsInDetailListsEvent(ActionBase actionBase, List<DetailListCardLayoutModel> cardsInLists) {
        super(actionBase, cardsInLists);
    }
}
