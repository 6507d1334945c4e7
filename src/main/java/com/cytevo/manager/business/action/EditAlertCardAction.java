/*
 * Subclass of EditAlertCardActionGenerated that adds no behavior of its own; its constructor
 * passes the given AlertCardModel unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.business.action.generated.EditAlertCardActionGenerated;

public class EditAlertCardAction extends EditAlertCardActionGenerated {
    // put action customizations here
    public EditAlertCardAction(AlertCardModel alertCardModel) {
        super(alertCardModel);
    }
}
