/*
 * Subclass of GetCardsInDeckActionGenerated whose constructor forwards the deck id and language
 * strings to the superclass, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInDeckActionGenerated;

public class GetCardsInDeckAction extends GetCardsInDeckActionGenerated {
    // put action customizations here
    public GetCardsInDeckAction(String deckId, String language) {
        super(deckId, language);
    }
}
