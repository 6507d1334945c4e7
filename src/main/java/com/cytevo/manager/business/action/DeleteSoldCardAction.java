/*
 * Subclass of DeleteSoldCardActionGenerated whose constructor only forwards the folder card group
 * id string to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteSoldCardActionGenerated;

public class DeleteSoldCardAction extends DeleteSoldCardActionGenerated {
    // put action customizations here
    public DeleteSoldCardAction(String folderCardGroupId) {
        super(folderCardGroupId);
    }
}
