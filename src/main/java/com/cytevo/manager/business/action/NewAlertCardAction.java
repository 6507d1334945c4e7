/*
 * Forwards the alert card model reference as is to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.business.action.generated.NewAlertCardActionGenerated;

public class NewAlertCardAction extends NewAlertCardActionGenerated {

    public NewAlertCardAction(AlertCardModel model) {
        super(model);
    }
}
