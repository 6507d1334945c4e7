/*
 * Holds one long layout id for an ActionBase subclass; the constructor sets it through the setter,
 * and the getter returns it as it is.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAlertCardLayoutActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAlertCardLayoutAction class
 */
public abstract class GetAlertCardLayoutActionGenerated extends ActionBase {

    private long layoutId;

    /**
     * Any long value is accepted without a range check, and the field's default is overwritten by
     * the argument.
     */
    public GetAlertCardLayoutActionGenerated(long layoutId) {

        setLayoutId(layoutId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

}
