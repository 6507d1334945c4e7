package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event gets the marketing status for the user data. Carries errorMsg - If
 * an error occurred, this param will hold the description. Carries
 * marketingResult - this is a Boolean new marketing result
 */
public abstract class OnResultManageMarketingEventGenerated extends EventBase {

    /**
     * Kept as passed, including null; readers need this to tell a failure from a false result.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String value) {
        errorMsg = value;

    }

    /**
     * A primitive, so it is false both when the call failed and when the new status is off.
     */
    private boolean marketingResult;

    public boolean getMarketingResult() {
        return marketingResult;
    }

    public void setMarketingResult(boolean value) {
        marketingResult = value;

    }

    /**
     * Sets the error message first, then the marketing result.
     */
    public OnResultManageMarketingEventGenerated(ActionBase actionBase, String errorMsg, boolean marketingResult) {
        super(actionBase);

        this.setErrorMsg(errorMsg);

        this.setMarketingResult(marketingResult);

    }
}
