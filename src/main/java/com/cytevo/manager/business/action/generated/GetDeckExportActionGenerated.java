/*
 * Keeps a single deck id String for an abstract ActionBase subclass, set by the constructor
 * through the public setter and replaceable afterwards with no validation.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetDeckExportActionGenerated extends ActionBase {

    private String deckFriendlyId;

    public GetDeckExportActionGenerated(String deckFriendlyId) {
        setDeckFriendlyId(deckFriendlyId);
    }

    public String getDeckFriendlyId() {
        return deckFriendlyId;
    }

    public void setDeckFriendlyId(String deckFriendlyId) {
        this.deckFriendlyId = deckFriendlyId;
    }

}
