/*
 * Stores one long layout id for an abstract ActionBase subclass, assigned through the setter and
 * returned as given.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetLayoutActionGenerated extends ActionBase {

    private long layoutId;

    public GetLayoutActionGenerated(long layoutId) {
        setLayoutId(layoutId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

}
