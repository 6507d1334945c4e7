package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnAdvancedSearchCardsEventGenerated;
import com.cytevo.manager.business.model.MtgFilterCardModel;

import java.util.List;

/**
 * Event carrying the advanced search cards; forwards action and payload to the generated base.
 */
public class OnAdvancedSearchCardsEvent extends OnAdvancedSearchCardsEventGenerated {
    /**
     * The card list goes to the base unchanged, and this class adds no state of its own.
     */
    public OnAdvancedSearchCardsEvent(ActionBase actionBase, List<MtgFilterCardModel> cards) {
        super(actionBase, cards);
    }
}
