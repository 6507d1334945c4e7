/*
 * Abstract event that carries one success flag, stored by the constructor after EventBase receives
 * the action.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnResultSaveSoldCardEventGenerated extends EventBase {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        success = value;

    }

    /**
     * The flag is set through setSuccess, so a subclass override of it runs during construction.
     */
    public OnResultSaveSoldCardEventGenerated(ActionBase actionBase, boolean success) {
        super(actionBase);

        this.setSuccess(success);

    }
}
