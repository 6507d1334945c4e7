/*
 * Carries one FolderLayoutModel for an ActionBase subclass; the constructor stores it through
 * setEditFolder, and getEditFolder hands back that same reference.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.FolderLayoutModel;

/**
 *
 * The EditFolderActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.EditFolderAction class
 */
public abstract class EditFolderActionGenerated extends ActionBase {

    private FolderLayoutModel editFolder;

    /**
     * Because the model is kept by reference, changes the caller makes to it later are visible to
     * the action, and a null model is stored as given.
     */
    public EditFolderActionGenerated(FolderLayoutModel editFolder) {
        setEditFolder(editFolder);
    }

    public FolderLayoutModel getEditFolder() {
        return editFolder;
    }

    public void setEditFolder(FolderLayoutModel editFolder) {
        this.editFolder = editFolder;
    }

}
