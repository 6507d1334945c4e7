/*
 * Abstract action holding a layout id for a deck's cover card and that deck's friendly id, both
 * stored through setters at construction.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class UpdateDeckCoverCardActionGenerated extends ActionBase {

    /**
     * Held as a long, unlike the int layout id of the folder card mass-scan action.
     */
    private long layoutId;

    private String deckFriendlyId;

    public UpdateDeckCoverCardActionGenerated(long layoutId, String deckFriendlyId) {
        setLayoutId(layoutId);
        setDeckFriendlyId(deckFriendlyId);
    }


    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long value) {
        this.layoutId = value;
    }

    public String getDeckFriendlyId() {
        return deckFriendlyId;
    }

    public void setDeckFriendlyId(String value) {
        this.deckFriendlyId = value;
    }
}
