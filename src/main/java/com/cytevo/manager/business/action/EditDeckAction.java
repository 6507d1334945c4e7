/*
 * Subclass of EditDeckActionGenerated that adds no behavior; its constructor passes the
 * DeckLayoutModel from the business model package unchanged to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.EditDeckActionGenerated;
import com.cytevo.manager.business.model.DeckLayoutModel;

public class EditDeckAction extends EditDeckActionGenerated {
    // put action customizations here
    public EditDeckAction(DeckLayoutModel deckLayoutModel) {
        super(deckLayoutModel);
    }
}
