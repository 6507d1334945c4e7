/*
 * Subclass of EditInventoryFolderActionGenerated whose constructor forwards an int folder id
 * unchanged to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.EditInventoryFolderActionGenerated;

public class EditInventoryFolderAction extends EditInventoryFolderActionGenerated {
    // put action customizations here
    public EditInventoryFolderAction(int folderId) {
        super(folderId);
    }
}
