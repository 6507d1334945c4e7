/*
 * Abstract action payload pairing a deck card quantity with the friendly id of the deck card it
 * applies to, both set by the constructor through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class UpdateDeckCardQuantityActionGenerated extends ActionBase {

    /**
     * Any int is accepted, including zero and negatives.
     */
    private int deckCardQuantity;

    private String deckCardFriendlyId;

    public UpdateDeckCardQuantityActionGenerated(int deckCardQuantity, String deckCardFriendlyId) {
        setDeckCardQuantity(deckCardQuantity);
        setDeckCardFriendlyId(deckCardFriendlyId);
    }


    public int getDeckCardQuantity() {
        return deckCardQuantity;
    }

    public void setDeckCardQuantity(int value) {
        this.deckCardQuantity = value;
    }

    public String getDeckCardFriendlyId() {
        return deckCardFriendlyId;
    }

    public void setDeckCardFriendlyId(String value) {
        this.deckCardFriendlyId = value;
    }
}
