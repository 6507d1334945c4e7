/*
 * Forwards the long card id and the string deck id, in that order, unchanged to the generated base
 * class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateDeckCoverCardActionGenerated;

public class UpdateDeckCoverCardAction extends UpdateDeckCoverCardActionGenerated {

    public UpdateDeckCoverCardAction(long cardId, String deckId) {
        super(cardId, deckId);
    }
}
