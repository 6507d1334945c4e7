/*
 * Abstract event reporting whether deleting trade cards succeeded, storing that flag beside the
 * action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnDeleteTradeCardsResponseEventGenerated extends EventBase {

    /**
     * Not final: setSuccess can replace the value the constructor stored.
     */
    private boolean success;

    public OnDeleteTradeCardsResponseEventGenerated(ActionBase action, boolean success) {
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
