/*
 * Subclass of GetDrawDeckCardsActionGenerated whose constructor forwards the deck id string
 * unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDrawDeckCardsActionGenerated;

public class GetDrawDeckCardsAction extends GetDrawDeckCardsActionGenerated {
    // put action customizations here
    public GetDrawDeckCardsAction(String deckId) {
        super(deckId);
    }
}
