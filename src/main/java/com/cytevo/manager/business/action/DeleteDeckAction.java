/*
 * Subclass of DeleteDeckActionGenerated whose constructor forwards the deck id string unchanged to
 * the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteDeckActionGenerated;

public class DeleteDeckAction extends DeleteDeckActionGenerated {
    // put action customizations here
    public DeleteDeckAction(String deckId) {
        super(deckId);
    }
}
