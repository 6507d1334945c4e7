/*
 * Abstract event reporting the outcome of a deck card deletion as a boolean flag tied to the
 * action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnDeleteDeckCardResponseEventGenerated extends EventBase {

    /**
     * Not final: setSuccess can overwrite the value the constructor stored.
     */
    private boolean success;

    public OnDeleteDeckCardResponseEventGenerated(ActionBase action, boolean success) {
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
