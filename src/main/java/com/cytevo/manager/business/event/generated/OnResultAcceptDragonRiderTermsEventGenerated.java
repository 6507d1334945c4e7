package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Generated base of OnResultAcceptDragonRiderTermsEvent: the answer to accepting the Dragon Riders
 * terms; errorMsg is null on success.
 */
public abstract class OnResultAcceptDragonRiderTermsEventGenerated extends EventBase {

    /**
     * Null on success, otherwise the failure text; set once in the constructor and never changed,
     * since there is no setter.
     */
    private String errorMsg;

    public OnResultAcceptDragonRiderTermsEventGenerated(ActionBase actionBase, String errorMsg) {
        super(actionBase);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }
}
