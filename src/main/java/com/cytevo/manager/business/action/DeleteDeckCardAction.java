/*
 * Subclass of DeleteDeckCardActionGenerated whose constructor only forwards the deck card group id
 * string to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteDeckCardActionGenerated;

public class DeleteDeckCardAction extends DeleteDeckCardActionGenerated {
    // put action customizations here
    public DeleteDeckCardAction(String deckCardGroupId) {
        super(deckCardGroupId);
    }
}
