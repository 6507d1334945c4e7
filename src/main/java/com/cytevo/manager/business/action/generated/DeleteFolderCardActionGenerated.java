/*
 * Carries the friendly id of one folder card for an ActionBase subclass; the value is set through
 * the setter at construction and read back as it is through the getter.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteFolderCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteFolderCardAction class
 */
public abstract class DeleteFolderCardActionGenerated extends ActionBase {

    private String folderCardFriendlyId;

    /**
     * The argument goes through setFolderCardFriendlyId and is never validated, so null or any
     * other string is kept exactly as given.
     */
    public DeleteFolderCardActionGenerated(String folderCardFriendlyId) {
        setFolderCardFriendlyId(folderCardFriendlyId);
    }

    public String getFolderCardFriendlyId() {
        return folderCardFriendlyId;
    }

    public void setFolderCardFriendlyId(String folderCardFriendlyId) {
        this.folderCardFriendlyId = folderCardFriendlyId;
    }

}
