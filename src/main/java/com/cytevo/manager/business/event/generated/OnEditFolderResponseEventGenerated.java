/*
 * Abstract event reporting whether a folder edit succeeded, storing the flag beside the action
 * passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnEditFolderResponseEventGenerated extends EventBase {

    private boolean success;

    public OnEditFolderResponseEventGenerated(ActionBase action, boolean success) {
        super(action);

        // Through the public setter, so a subclass override of setSuccess runs during
        // construction.
        this.setSuccess(success);
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
