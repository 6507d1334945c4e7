/*
 * Forwards the deck layout list, a single deck layout model and the new position, in that order,
 * unchanged to the generated base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateDeckOrderActionGenerated;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.List;

public class UpdateDeckOrderAction extends UpdateDeckOrderActionGenerated {

    public UpdateDeckOrderAction(List<DeckLayoutModel> items, DeckLayoutModel deck, int newPosition) {
        super(items, deck, newPosition);
    }
}
