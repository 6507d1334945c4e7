/*
 * Stores one long layout info id for an abstract ActionBase subclass; the constructor sets it
 * through the public setter with no range check.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetLayoutAndGameCardIdsActionGenerated extends ActionBase {

    private long layoutInfoId;

    public GetLayoutAndGameCardIdsActionGenerated(long layoutInfoId) {
        setLayoutInfoId(layoutInfoId);
    }

    public long getLayoutInfoId() {
        return layoutInfoId;
    }

    public void setLayoutInfoId(long layoutInfoId) {
        this.layoutInfoId = layoutInfoId;
    }

}
