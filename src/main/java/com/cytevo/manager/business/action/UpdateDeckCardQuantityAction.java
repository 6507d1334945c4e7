/*
 * Forwards the new quantity and the deck card id, quantity first, unchanged to the generated base
 * class, adding nothing.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateDeckCardQuantityActionGenerated;

public class UpdateDeckCardQuantityAction extends UpdateDeckCardQuantityActionGenerated {

    public UpdateDeckCardQuantityAction(int newQuantity, String deckCardId) {
        super(newQuantity, deckCardId);
    }
}
