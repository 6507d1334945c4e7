package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.BalanceModel;

/**
 * Generated base of OnResultGetDragonRiderBalanceEvent: the Dragon Riders balance and, when the
 * call failed, an error message.
 */
public abstract class OnResultGetDragonRiderBalanceEventGenerated extends EventBase {

    private BalanceModel balance;
    private String errorMsg;

    /**
     * Per the class comment, errorMsg carries the failure; balance is stored as passed and may be
     * null.
     */
    public OnResultGetDragonRiderBalanceEventGenerated(ActionBase actionBase, BalanceModel balance, String errorMsg) {
        super(actionBase);
        this.balance = balance;
        this.errorMsg = errorMsg;
    }

    public BalanceModel getBalance() {
        return this.balance;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }
}
