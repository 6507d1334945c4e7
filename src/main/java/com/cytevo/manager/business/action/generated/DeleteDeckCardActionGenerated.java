/*
 * Stores one deck card friendly id for an ActionBase subclass; the constructor sets it through the
 * setter, and the getter returns whatever value was set last.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteDeckCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteDeckCardAction class
 */
public abstract class DeleteDeckCardActionGenerated extends ActionBase {

    private String deckCardFriendlyId;

    /**
     * No check is made here, so a null or malformed id is passed on unchanged to whatever reads
     * getDeckCardFriendlyId.
     */
    public DeleteDeckCardActionGenerated(String deckCardFriendlyId) {
        setDeckCardFriendlyId(deckCardFriendlyId);
    }

    public String getDeckCardFriendlyId() {
        return deckCardFriendlyId;
    }

    public void setDeckCardFriendlyId(String deckCardFriendlyId) {
        this.deckCardFriendlyId = deckCardFriendlyId;
    }

}
