/*
 * Subclass of DeleteFolderActionGenerated whose constructor forwards the folder id string
 * unchanged to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteFolderActionGenerated;

public class DeleteFolderAction extends DeleteFolderActionGenerated {
    // put action customizations here
    public DeleteFolderAction(String folderId) {
        super(folderId);
    }
}
