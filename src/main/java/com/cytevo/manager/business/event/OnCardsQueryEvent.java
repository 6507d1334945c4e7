package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.event.generated.OnCardsQueryEventGenerated;

import java.util.List;

/**
 * Event carrying the cards query; forwards action and payload to the generated base.
 */
public class OnCardsQueryEvent extends OnCardsQueryEventGenerated {
    /**
     * The query result list is passed on unchanged, and empty results are not treated specially.
     */
    public OnCardsQueryEvent(ActionBase actionBase, List<LayoutInfoModel> cardsQuery) {
        super(actionBase, cardsQuery);
    }
}
