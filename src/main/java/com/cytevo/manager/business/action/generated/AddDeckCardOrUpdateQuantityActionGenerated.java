/*
 * Holds one DeckCardModel for an ActionBase subclass: the constructor sets it once through the
 * setter, and setDeckCard can replace it later on the same action.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.DeckCardModel;

/**
 *
 * The AddDeckCardOrUpdateQuantityActionGenerated class is the generated base of
 * the com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction class
 */
public abstract class AddDeckCardOrUpdateQuantityActionGenerated extends ActionBase {

    private DeckCardModel deckCard;

    /**
     * Because the constructor calls the public setter, a subclass that overrides setDeckCard has
     * its override run here, before that subclass's own field initializers.
     */
    public AddDeckCardOrUpdateQuantityActionGenerated(DeckCardModel deckCard) {
        setDeckCard(deckCard);
    }

    public DeckCardModel getDeckCard() {
        return deckCard;
    }

    public void setDeckCard(DeckCardModel deckCard) {
        this.deckCard = deckCard;
    }

}
