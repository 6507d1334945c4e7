/*
 * Subclass of GetCardsInExtraDeckActionGenerated that adds no behavior; its constructor forwards
 * the deck id and language strings to the superclass, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInExtraDeckActionGenerated;

public class GetCardsInExtraDeckAction extends GetCardsInExtraDeckActionGenerated {
    // put action customizations here
    public GetCardsInExtraDeckAction(String deckId, String language) {
        super(deckId, language);
    }
}
