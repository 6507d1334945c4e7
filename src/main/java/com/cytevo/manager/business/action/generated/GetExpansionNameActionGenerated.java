/*
 * Stores one long expansion id for an abstract ActionBase subclass; the constructor routes it
 * through the public setter, which keeps any long unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetExpansionNameActionGenerated extends ActionBase {

    private long expansionId;

    public GetExpansionNameActionGenerated(long expansionId) {
        setExpansionId(expansionId);
    }

    public long getExpansionId() {
        return expansionId;
    }

    public void setExpansionId(long expansionId) {
        this.expansionId = expansionId;
    }

}
