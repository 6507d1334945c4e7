package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.TransactionModel;

import java.util.List;

/**
 * Raises when a dragon rider history list info is retrieved
 * Carries historyArr - The array with all the dragon rider points history
 * transactions Carries errorMsg - If an error occurred, this param will hold the
 * description.
 */
public abstract class OnResultGetDragonRiderHistoryEventGenerated extends EventBase {

    /**
     * Both fields are always set, so readers need the error message to tell a failure from an
     * empty history.
     */
    private java.util.List<TransactionModel> historyArr;

    public List<TransactionModel> getHistoryArr() {
        return historyArr;
    }

    public void setHistoryArr(List<TransactionModel> value) {
        historyArr = value;

    }

    /**
     * A null message is stored as given; no field here marks success or failure on its own.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String value) {
        errorMsg = value;

    }

    /**
     * Sets the history list first, then the error message; both references are kept as passed.
     */
    public OnResultGetDragonRiderHistoryEventGenerated(ActionBase actionBase,
            java.util.List<TransactionModel> historyArr, String errorMsg) {
        super(actionBase);

        this.setHistoryArr(historyArr);

        this.setErrorMsg(errorMsg);

    }
}
