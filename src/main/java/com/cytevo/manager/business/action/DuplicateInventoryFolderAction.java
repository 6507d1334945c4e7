/*
 * Subclass of DuplicateInventoryFolderActionGenerated whose constructor forwards an int folder id
 * unchanged to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DuplicateInventoryFolderActionGenerated;

public class DuplicateInventoryFolderAction extends DuplicateInventoryFolderActionGenerated {
    // put action customizations here
    public DuplicateInventoryFolderAction(int folderId) {
        super(folderId);
    }
}
