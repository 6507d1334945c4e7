/*
 * Holds one long layout info id for an ActionBase subclass; the constructor writes it via
 * setLayoutInfoId, and getLayoutInfoId reads it back.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAllExpansionNamesForCardActionGenerated class is the generated base of
 * the
 * com.cytevo.manager.business.action.GetAllExpansionNamesForCardAction class
 */
public abstract class GetAllExpansionNamesForCardActionGenerated extends ActionBase {

    private long layoutInfoId;

    /**
     * The id is not range-checked, so zero or a negative value is stored just as it arrives.
     */
    public GetAllExpansionNamesForCardActionGenerated(long layoutInfoId) {
        setLayoutInfoId(layoutInfoId);
    }

    public long getLayoutInfoId() {
        return layoutInfoId;
    }

    public void setLayoutInfoId(long layoutInfoId) {
        this.layoutInfoId = layoutInfoId;
    }

}
