/*
 * Abstract event that carries one success flag; the constructor hands the action to EventBase and
 * then stores the flag, which the public setter can later overwrite.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Carries success
 */
public abstract class OnResultNewSoldCardFromFolderCardEventGenerated extends EventBase {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        success = value;

    }

    public OnResultNewSoldCardFromFolderCardEventGenerated(ActionBase actionBase, boolean success) {
        super(actionBase);

        this.setSuccess(success);

    }
}
