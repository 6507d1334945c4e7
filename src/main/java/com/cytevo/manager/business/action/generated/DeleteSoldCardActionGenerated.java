/*
 * Carries a single friendly id for an ActionBase subclass; the constructor stores it through
 * setFriendlyId, and getFriendlyId returns it unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteSoldCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteSoldCardAction class
 */
public abstract class DeleteSoldCardActionGenerated extends ActionBase {

    private String friendlyId;

    /**
     * The id is neither checked nor trimmed, so a null value passes straight through to the field.
     */
    public DeleteSoldCardActionGenerated(String friendlyId) {
        setFriendlyId(friendlyId);
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

}
