/*
 * Abstract event carrying a list of folder layout models plus one separate folder layout model
 * named all cards folder, both set through the constructor next to the action passed to the base
 * event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.List;

public abstract class OnFoldersEventGenerated extends EventBase {

    private List<FolderLayoutModel> folders;
    /**
     * Held apart from the folders list; nothing in this class requires it to appear in, or be
     * absent from, that list.
     */
    private FolderLayoutModel allCardsFolder;

    public OnFoldersEventGenerated(ActionBase action, List<FolderLayoutModel> folders, FolderLayoutModel allCardsFolder) {
        super(action);

        // The two setters touch unrelated fields, so their order does not matter; both are public,
        // so a subclass override runs during construction.
        this.setFolders(folders);
        this.setAllCardsFolder(allCardsFolder);
    }

    public List<FolderLayoutModel> getFolders() {
        return folders;
    }

    public void setFolders(List<FolderLayoutModel> folders) {
        this.folders = folders;
    }

    public FolderLayoutModel getAllCardsFolder() {
        return allCardsFolder;
    }

    public void setAllCardsFolder(FolderLayoutModel allCardsFolder) {
        this.allCardsFolder = allCardsFolder;
    }
}
