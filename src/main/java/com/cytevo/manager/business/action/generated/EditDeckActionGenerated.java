/*
 * Holds one DeckLayoutModel for an ActionBase subclass; the constructor sets it through the
 * setter, and the getter returns the same instance.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.DeckLayoutModel;

/**
 *
 * The EditDeckActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.EditDeckAction class
 */
public abstract class EditDeckActionGenerated extends ActionBase {

    private DeckLayoutModel editDeck;

    /**
     * No copy or null check is made, so the caller's model object itself, or null, is what the
     * action holds.
     */
    public EditDeckActionGenerated(DeckLayoutModel editDeck) {
        setEditDeck(editDeck);
    }

    public DeckLayoutModel getEditDeck() {
        return editDeck;
    }

    public void setEditDeck(DeckLayoutModel editDeck) {
        this.editDeck = editDeck;
    }

}
