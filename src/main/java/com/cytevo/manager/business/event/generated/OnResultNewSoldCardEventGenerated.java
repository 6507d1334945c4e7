/*
 * Abstract event that carries a single success flag, set by the constructor after the action is
 * handed to EventBase.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Carries success
 */
public abstract class OnResultNewSoldCardEventGenerated extends EventBase {

    /**
     * Defaults to false until the constructor assigns it.
     */
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        success = value;

    }

    public OnResultNewSoldCardEventGenerated(ActionBase actionBase, boolean success) {
        super(actionBase);

        this.setSuccess(success);

    }
}
