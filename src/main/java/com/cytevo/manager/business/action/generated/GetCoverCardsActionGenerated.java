/*
 * Stores one long layout info id for an abstract ActionBase subclass; the constructor sets it
 * through the setter, and any long, zero or negative included, is kept as given.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetCoverCardsActionGenerated extends ActionBase {

    private long layoutInfoId;

    public GetCoverCardsActionGenerated(long layoutInfoId) {
        setLayoutInfoId(layoutInfoId);
    }

    public long getLayoutInfoId() {
        return layoutInfoId;
    }

    public void setLayoutInfoId(long layoutInfoId) {
        this.layoutInfoId = layoutInfoId;
    }

}
