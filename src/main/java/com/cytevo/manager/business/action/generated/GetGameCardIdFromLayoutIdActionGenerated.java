/*
 * Stores one long layout id for an abstract ActionBase subclass; the constructor assigns it
 * through the setter, which keeps any long unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetGameCardIdFromLayoutIdActionGenerated extends ActionBase {

    private long layoutId;

    public GetGameCardIdFromLayoutIdActionGenerated(long layoutId) {
        setLayoutId(layoutId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

}
