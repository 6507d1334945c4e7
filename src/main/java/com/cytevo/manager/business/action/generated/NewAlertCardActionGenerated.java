/*
 * Abstract action that carries one alert card model, assigned by the constructor through its
 * setter and replaceable later; a null model is stored without any check.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.AlertCardModel;

public abstract class NewAlertCardActionGenerated extends ActionBase {

    private AlertCardModel newAlertCard;

    public NewAlertCardActionGenerated(AlertCardModel newAlertCard) {
        setNewAlertCard(newAlertCard);
    }


    public AlertCardModel getNewAlertCard() {
        return newAlertCard;
    }

    public void setNewAlertCard(AlertCardModel value) {
        this.newAlertCard = value;
    }
}
