/*
 * Holds one long layout id for an ActionBase subclass; the constructor sets it via the setter, and
 * the getter returns it unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardLayoutContentActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardLayoutContentAction class
 */
public abstract class GetCardLayoutContentActionGenerated extends ActionBase {

    private long layoutId;

    /**
     * Because the constructor calls the public setter, a subclass override of setLayoutId runs
     * during construction.
     */
    public GetCardLayoutContentActionGenerated(long layoutId) {
        setLayoutId(layoutId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

}
