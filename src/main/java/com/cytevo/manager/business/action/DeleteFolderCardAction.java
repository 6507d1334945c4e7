/*
 * Subclass of DeleteFolderCardActionGenerated whose constructor only forwards the folder card id
 * string to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteFolderCardActionGenerated;

public class DeleteFolderCardAction extends DeleteFolderCardActionGenerated {
    // put action customizations here
    public DeleteFolderCardAction(String folderCardId) {
        super(folderCardId);
    }
}
