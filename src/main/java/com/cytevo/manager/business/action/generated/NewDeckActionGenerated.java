/*
 * Abstract action holding a single deck model, set by the constructor through the setter and still
 * replaceable; null is accepted unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.DeckModel;

public abstract class NewDeckActionGenerated extends ActionBase {

    private DeckModel newDeck;

    public NewDeckActionGenerated(DeckModel newDeck) {
        setNewDeck(newDeck);
    }


    public DeckModel getNewDeck() {
        return newDeck;
    }

    public void setNewDeck(DeckModel value) {
        this.newDeck = value;
    }
}
