/*
 * Subclass of DeleteAlertCardActionGenerated whose constructor only forwards the alert group id
 * string to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteAlertCardActionGenerated;

public class DeleteAlertCardAction extends DeleteAlertCardActionGenerated {
    // put action customizations here
    public DeleteAlertCardAction(String alertGroupId) {
        super(alertGroupId);
    }
}
