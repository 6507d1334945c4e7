/*
 * Abstract action carrying one boolean flag, set by the constructor and readable or replaceable
 * afterwards through its getter and setter, with no validation applied.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class ManageMarketingActionGenerated extends ActionBase {

    private boolean isJoinMarketing;

    public ManageMarketingActionGenerated(boolean isJoinMarketing) {
        setIsJoinMarketing(isJoinMarketing);
    }


    public boolean getIsJoinMarketing() {
        return isJoinMarketing;
    }

    public void setIsJoinMarketing(boolean value) {
        this.isJoinMarketing = value;
    }
}
