/*
 * Abstract action holding one deck card model for a new deck card; the constructor routes the
 * argument through the public setter, which stores it without checks.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.DeckCardModel;

public abstract class NewDeckCardActionGenerated extends ActionBase {

    private DeckCardModel newDeckCard;

    public NewDeckCardActionGenerated(DeckCardModel newDeckCard) {
        setNewDeckCard(newDeckCard);
    }


    public DeckCardModel getNewDeckCard() {
        return newDeckCard;
    }

    public void setNewDeckCard(DeckCardModel value) {
        this.newDeckCard = value;
    }
}
