package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Generated base of OnResultLeaveDragonRidersEvent: the answer to leaving Dragon Riders; errorMsg
 * is null on success.
 */
public abstract class OnResultLeaveDragonRidersEventGenerated extends EventBase {

    /**
     * Null on success, otherwise the failure text; there is no setter, so it is fixed at
     * construction.
     */
    private String errorMsg;

    public OnResultLeaveDragonRidersEventGenerated(ActionBase actionBase, String errorMsg) {
        super(actionBase);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }
}
