package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetSoldListAction: asks for the sold cards matching a filter text.
 */
public abstract class GetSoldListActionGenerated extends ActionBase {

    private String filter;

    /**
     * filter is kept unchanged; this class does not check it for null or empty.
     */
    public GetSoldListActionGenerated(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return this.filter;
    }
}
