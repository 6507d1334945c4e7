/*
 * Abstract event that reports, as one flag, whether a mass-scan removal of a deck card succeeded,
 * alongside the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnDeleteDeckCardMassScanResponseEventGenerated extends EventBase {

    /**
     * The constructor always assigns it, so the false default never shows.
     */
    private boolean success;

    public OnDeleteDeckCardMassScanResponseEventGenerated(ActionBase action, boolean success) {
        super(action);

        this.setSuccess(success);
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
