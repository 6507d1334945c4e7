/*
 * Subclass of DeleteInventoryFolderActionGenerated whose constructor forwards an int folder id,
 * unlike the String id taken by DeleteFolderAction.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteInventoryFolderActionGenerated;

public class DeleteInventoryFolderAction extends DeleteInventoryFolderActionGenerated {
    // put action customizations here
    public DeleteInventoryFolderAction(int folderId) {
        super(folderId);
    }
}
