/*
 * Abstract action payload for moving several folder cards into the folder named by one id; the
 * constructor assigns both values through the setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

public abstract class MoveFolderCardsActionGenerated extends ActionBase {

    private List<FolderCardLayoutModel> folderCards;

    private String folderFriendlyId;

    public MoveFolderCardsActionGenerated(List<FolderCardLayoutModel> folderCards, String folderFriendlyId) {
        setFolderCards(folderCards);
        setFolderFriendlyId(folderFriendlyId);
    }


    public List<FolderCardLayoutModel> getFolderCards() {
        return folderCards;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getFolderCards; an empty or null list is stored unchanged.
     */
    public void setFolderCards(List<FolderCardLayoutModel> value) {
        this.folderCards = value;
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String value) {
        this.folderFriendlyId = value;
    }
}
