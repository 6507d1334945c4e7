/*
 * Abstract action holding one deck card model to update; the constructor stores it via the setter,
 * and the stored reference can be swapped later without checks.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.DeckCardModel;

public abstract class UpdateDeckCardActionGenerated extends ActionBase {

    private DeckCardModel deckCard;

    public UpdateDeckCardActionGenerated(DeckCardModel deckCard) {
        setDeckCard(deckCard);
    }


    public DeckCardModel getDeckCard() {
        return deckCard;
    }

    public void setDeckCard(DeckCardModel value) {
        this.deckCard = value;
    }
}
