package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardLayoutInfoActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardLayoutInfoAction class
 */
public abstract class GetCardLayoutInfoActionGenerated extends ActionBase {

    private long layoutId;

    /**
     * Accepts any long value through setLayoutId, with no range check. An override of that setter
     * runs during construction.
     */
    public GetCardLayoutInfoActionGenerated(long layoutId) {
        setLayoutId(layoutId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

}
