/*
 * Abstract action holding one folder model for a new folder; the constructor passes it to the
 * setter, which stores it as given, null included.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderModel;

public abstract class NewFolderActionGenerated extends ActionBase {

    private FolderModel newFolder;

    public NewFolderActionGenerated(FolderModel newFolder) {
        setNewFolder(newFolder);
    }


    public FolderModel getNewFolder() {
        return newFolder;
    }

    public void setNewFolder(FolderModel value) {
        this.newFolder = value;
    }
}
