/*
 * Carries the friendly id string of an alert card for an ActionBase subclass; the constructor
 * stores it through the setter, and the getter reads it back unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The ArchiveAlertCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.ArchiveAlertCardAction class
 */
public abstract class ArchiveAlertCardActionGenerated extends ActionBase {

    private String alertCardFriendlyId;

    /**
     * The id is not trimmed, validated or null-checked, so whatever string arrives is exactly what
     * getAlertCardFriendlyId returns.
     */
    public ArchiveAlertCardActionGenerated(String alertCardFriendlyId) {
        setAlertCardFriendlyId(alertCardFriendlyId);
    }

    public String getAlertCardFriendlyId() {
        return alertCardFriendlyId;
    }

    public void setAlertCardFriendlyId(String alertCardFriendlyId) {
        this.alertCardFriendlyId = alertCardFriendlyId;
    }

}
