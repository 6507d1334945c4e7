/*
 * Mass-scan counterpart of the new deck card action, holding one deck card model; the constructor
 * stores the argument through its setter with no validation.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.DeckCardModel;

public abstract class NewDeckCardMassScanActionGenerated extends ActionBase {

    private DeckCardModel newDeckCard;

    public NewDeckCardMassScanActionGenerated(DeckCardModel newDeckCard) {
        setNewDeckCard(newDeckCard);
    }


    public DeckCardModel getNewDeckCard() {
        return newDeckCard;
    }

    public void setNewDeckCard(DeckCardModel value) {
        this.newDeckCard = value;
    }
}
