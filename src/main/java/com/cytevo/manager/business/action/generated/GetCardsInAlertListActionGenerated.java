/*
 * Holds one orderyBy string for an ActionBase subclass; the constructor sets it through
 * setOrderyBy, and getOrderyBy returns it as it is.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardsInAlertListActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardsInAlertListAction class
 */
public abstract class GetCardsInAlertListActionGenerated extends ActionBase {

    private String orderyBy;

    /**
     * The string is neither validated nor defaulted, so null or any other value is kept exactly as
     * given.
     */
    public GetCardsInAlertListActionGenerated(String orderyBy) {
        setOrderyBy(orderyBy);
    }

    public String getOrderyBy() {
        return orderyBy;
    }

    public void setOrderyBy(String orderyBy) {
        this.orderyBy = orderyBy;
    }

}
