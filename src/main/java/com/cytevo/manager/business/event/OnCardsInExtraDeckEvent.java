package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInExtraDeckEventGenerated;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in extra deck; forwards action and payload to the generated base.
 */
public class OnCardsInExtraDeckEvent extends OnCardsInExtraDeckEventGenerated {
    /**
     * The extra deck card list reaches the base unchanged, and this class adds nothing.
     */
    public OnCardsInExtraDeckEvent(ActionBase actionBase, List<DeckCardLayoutModel> cardsinExtraDeck) {
        super(actionBase, cardsinExtraDeck);
    }
}
