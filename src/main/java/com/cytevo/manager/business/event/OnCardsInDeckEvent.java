package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInDeckEventGenerated;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in deck; forwards action and payload to the generated base.
 */
public class OnCardsInDeckEvent extends OnCardsInDeckEventGenerated {
    /**
     * The deck card list is handed to the base as given, with no checks in this class.
     */
    public OnCardsInDeckEvent(ActionBase actionBase, List<DeckCardLayoutModel> deckCards) {
        super(actionBase, deckCards);
    }
}
