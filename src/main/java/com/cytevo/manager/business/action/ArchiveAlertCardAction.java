/*
 * Subclass of ArchiveAlertCardActionGenerated whose constructor only forwards the alert group id
 * string to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.ArchiveAlertCardActionGenerated;

public class ArchiveAlertCardAction extends ArchiveAlertCardActionGenerated {
    // put action customizations here
    public ArchiveAlertCardAction(String alertGroupId) {
        super(alertGroupId);
    }
}
