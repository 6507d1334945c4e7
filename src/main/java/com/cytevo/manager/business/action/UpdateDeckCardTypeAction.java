/*
 * Forwards the new type id and the deck card id, type id first, unchanged to the generated base
 * class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateDeckCardTypeActionGenerated;

public class UpdateDeckCardTypeAction extends UpdateDeckCardTypeActionGenerated {

    public UpdateDeckCardTypeAction(int newTypeId, String deckCardId) {
        super(newTypeId, deckCardId);
    }
}
