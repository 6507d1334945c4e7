/*
 * Holds a list of folder card friendly ids for an ActionBase subclass; the constructor hands the
 * list to the setter, which keeps the caller's reference instead of copying it.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

import java.util.List;

/**
 *
 * The DeleteFolderCardsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteFolderCardsAction class
 */
public abstract class DeleteFolderCardsActionGenerated extends ActionBase {

    private List<String> folderCardFriendlyIds;

    public DeleteFolderCardsActionGenerated(List<String> folderCardFriendlyIds) {
        setFolderCardFriendlyIds(folderCardFriendlyIds);
    }

    public List<String> getFolderCardFriendlyIds() {
        return folderCardFriendlyIds;
    }

    /**
     * Because the list is shared with the caller, ids that the caller adds or removes after this
     * call change what getFolderCardFriendlyIds returns; a null list is stored as well.
     */
    public void setFolderCardFriendlyIds(List<String> folderCardFriendlyIds) {
        this.folderCardFriendlyIds = folderCardFriendlyIds;
    }

}
