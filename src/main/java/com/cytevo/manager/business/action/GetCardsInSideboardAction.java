/*
 * Subclass of GetCardsInSideboardActionGenerated that adds no behavior; its constructor forwards
 * the deck id and language strings to the superclass, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInSideboardActionGenerated;

public class GetCardsInSideboardAction extends GetCardsInSideboardActionGenerated {
    // put action customizations here
    public GetCardsInSideboardAction(String deckId, String language) {
        super(deckId, language);
    }
}
