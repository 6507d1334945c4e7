/*
 * Abstract action pairing a sold card model with a folder card model; the constructor sets the
 * sold card first, then the folder card, through their setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.SoldCardModel;

public abstract class NewSoldCardFromFolderCardActionGenerated extends ActionBase {

    private SoldCardModel soldCard;

    private FolderCardModel folderCard;

    /**
     * Both arguments are stored as given, with no null check and no check of one against the
     * other.
     */
    public NewSoldCardFromFolderCardActionGenerated(SoldCardModel soldCard, FolderCardModel folderCard) {
        setSoldCard(soldCard);
        setFolderCard(folderCard);
    }


    public SoldCardModel getSoldCard() {
        return soldCard;
    }

    public void setSoldCard(SoldCardModel value) {
        this.soldCard = value;
    }

    public FolderCardModel getFolderCard() {
        return folderCard;
    }

    public void setFolderCard(FolderCardModel value) {
        this.folderCard = value;
    }
}
