/*
 * Abstract action holding one folder card model to update; the constructor stores it through the
 * setter, and it remains replaceable with no null check.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;

public abstract class UpdateFolderCardActionGenerated extends ActionBase {

    private FolderCardModel folderCard;

    public UpdateFolderCardActionGenerated(FolderCardModel folderCard) {
        setFolderCard(folderCard);
    }


    public FolderCardModel getFolderCard() {
        return folderCard;
    }

    public void setFolderCard(FolderCardModel value) {
        this.folderCard = value;
    }
}
