/*
 * Carries one alert card friendly id for an ActionBase subclass; the field starts as null and is
 * set only through setAlertCardFriendlyId, which the constructor calls once.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteAlertCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteAlertCardAction class
 */
public abstract class DeleteAlertCardActionGenerated extends ActionBase {

    private String alertCardFriendlyId;

    /**
     * Any string, null included, is accepted as it is, since the setter only assigns it.
     */
    public DeleteAlertCardActionGenerated(String alertCardFriendlyId) {
        setAlertCardFriendlyId(alertCardFriendlyId);
    }

    public String getAlertCardFriendlyId() {
        return alertCardFriendlyId;
    }

    public void setAlertCardFriendlyId(String alertCardFriendlyId) {
        this.alertCardFriendlyId = alertCardFriendlyId;
    }

}
