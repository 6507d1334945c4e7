package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of UpdateDeckCardTypeAction: moves a deck card to another deck card type.
 */
public abstract class UpdateDeckCardTypeActionGenerated extends ActionBase {

    private int newTypeId;
    private String deckCardId;

    /**
     * The order is the new type id first, then the deck card id. Neither is checked here.
     */
    public UpdateDeckCardTypeActionGenerated(int newTypeId, String deckCardId) {
        this.newTypeId = newTypeId;
        this.deckCardId = deckCardId;
    }

    public int getNewTypeId() {
        return this.newTypeId;
    }

    public String getDeckCardId() {
        return this.deckCardId;
    }
}
