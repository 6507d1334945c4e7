/*
 * Carries one AlertCardModel for an ActionBase subclass; the constructor stores it via
 * setEditAlertCard, and getEditAlertCard returns that same object.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.AlertCardModel;

/**
 *
 * The EditAlertCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.EditAlertCardAction class
 */
public abstract class EditAlertCardActionGenerated extends ActionBase {

    private AlertCardModel editAlertCard;

    /**
     * The model is kept by reference, so changes made to it after construction are seen through
     * the getter; null is also accepted.
     */
    public EditAlertCardActionGenerated(AlertCardModel editAlertCard) {
        setEditAlertCard(editAlertCard);
    }

    public AlertCardModel getEditAlertCard() {
        return editAlertCard;
    }

    public void setEditAlertCard(AlertCardModel editAlertCard) {
        this.editAlertCard = editAlertCard;
    }

}
