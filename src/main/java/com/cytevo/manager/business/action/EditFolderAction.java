/*
 * Subclass of EditFolderActionGenerated that adds no behavior of its own; its constructor passes
 * the FolderLayoutModel from the business model package unchanged to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.EditFolderActionGenerated;
import com.cytevo.manager.business.model.FolderLayoutModel;

public class EditFolderAction extends EditFolderActionGenerated {
    // put action customizations here
    public EditFolderAction(FolderLayoutModel folderLayoutModel) {
        super(folderLayoutModel);
    }
}
