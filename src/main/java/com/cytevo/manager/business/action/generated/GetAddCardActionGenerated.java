package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAddCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAddCardAction class
 */
public abstract class GetAddCardActionGenerated extends ActionBase {

    private long layoutId;

    /**
     * A long layout id of any value, including zero or negative, is stored unchecked through
     * setLayoutId.
     */
    public GetAddCardActionGenerated(long layoutId) {
        setLayoutId(layoutId);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

}
