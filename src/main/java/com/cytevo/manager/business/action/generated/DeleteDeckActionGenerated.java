/*
 * Holds the friendly id of a deck for an ActionBase subclass; the constructor writes it through
 * setDeckFriendlyId, and getDeckFriendlyId reads it back.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteDeckActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteDeckAction class
 */
public abstract class DeleteDeckActionGenerated extends ActionBase {

    private String deckFriendlyId;

    public DeleteDeckActionGenerated(String deckFriendlyId) {
        setDeckFriendlyId(deckFriendlyId);
    }

    public String getDeckFriendlyId() {
        return deckFriendlyId;
    }

    /**
     * Calling this after construction points the same action at another deck id and replaces the
     * earlier value.
     */
    public void setDeckFriendlyId(String deckFriendlyId) {
        this.deckFriendlyId = deckFriendlyId;
    }

}
