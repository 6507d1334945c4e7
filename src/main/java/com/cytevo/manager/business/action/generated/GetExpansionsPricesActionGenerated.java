/*
 * Carries a long layout id and an int provider id for an abstract ActionBase subclass, both
 * assigned through public setters that store them as given.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetExpansionsPricesActionGenerated extends ActionBase {

    private long layoutId;
    private int providerId;

    /**
     * An int widens to long but a long never narrows to int implicitly, so calling this with
     * (providerId, layoutId) fails to compile.
     */
    public GetExpansionsPricesActionGenerated(long layoutId, int providerId) {
        setLayoutId(layoutId);
        setProviderId(providerId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

}
