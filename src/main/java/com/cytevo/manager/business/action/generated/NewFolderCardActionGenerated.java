/*
 * Abstract action holding one folder card model for a new folder card; the constructor stores it
 * through the setter, and the value stays mutable afterwards without validation.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;

public abstract class NewFolderCardActionGenerated extends ActionBase {

    private FolderCardModel newFolderCard;

    public NewFolderCardActionGenerated(FolderCardModel newFolderCard) {
        setNewFolderCard(newFolderCard);
    }


    public FolderCardModel getNewFolderCard() {
        return newFolderCard;
    }

    public void setNewFolderCard(FolderCardModel value) {
        this.newFolderCard = value;
    }
}
