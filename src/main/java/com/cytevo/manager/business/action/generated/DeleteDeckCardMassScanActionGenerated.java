/*
 * Keeps a single deck card friendly id for an ActionBase subclass; the constructor sets it through
 * the public setter, and it can be read or replaced afterwards.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteDeckCardMassScanActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteDeckCardMassScanAction class
 */
public abstract class DeleteDeckCardMassScanActionGenerated extends ActionBase {

    private String deckCardFriendlyId;

    /**
     * Because the constructor calls the overridable setter, a subclass override of
     * setDeckCardFriendlyId runs during construction, before that subclass's field initializers.
     */
    public DeleteDeckCardMassScanActionGenerated(String deckCardFriendlyId) {
        setDeckCardFriendlyId(deckCardFriendlyId);
    }

    public String getDeckCardFriendlyId() {
        return deckCardFriendlyId;
    }

    public void setDeckCardFriendlyId(String deckCardFriendlyId) {
        this.deckCardFriendlyId = deckCardFriendlyId;
    }

}
