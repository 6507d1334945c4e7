/*
 * Holds a list of folder card friendly ids for an ActionBase subclass; the constructor passes the
 * list to the setter, which stores the reference it was given.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

import java.util.List;

/**
 *
 * The DeleteTradeCardsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteTradeCardsAction class
 */
public abstract class DeleteTradeCardsActionGenerated extends ActionBase {

    private List<String> folderCardFriendlyIds;

    public DeleteTradeCardsActionGenerated(List<String> folderCardFriendlyIds) {
        setFolderCardFriendlyIds(folderCardFriendlyIds);
    }

    public List<String> getFolderCardFriendlyIds() {
        return folderCardFriendlyIds;
    }

    /**
     * No copy is made, so later changes the caller makes to this list show up through
     * getFolderCardFriendlyIds, and a null list is kept as null.
     */
    public void setFolderCardFriendlyIds(List<String> folderCardFriendlyIds) {
        this.folderCardFriendlyIds = folderCardFriendlyIds;
    }

}
