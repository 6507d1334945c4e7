package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInSideboardEventGenerated;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in sideboard; forwards action and payload to the generated base.
 */
public class OnCardsInSideboardEvent extends OnCardsInSideboardEventGenerated {
    /**
     * The sideboard list is passed straight to the base; this class stores nothing itself.
     */
    public OnCardsInSideboardEvent(ActionBase actionBase, List<DeckCardLayoutModel> cardsInSideboard) {
        super(actionBase, cardsInSideboard);
    }
}
