/*
 * Keeps one folder card friendly id for an ActionBase subclass; the constructor writes it via the
 * setter, and the getter and setter let later code read or swap it.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteFolderCardMassScanActionGenerated class is the generated base of
 * the com.cytevo.manager.business.action.DeleteFolderCardMassScanAction class
 */
public abstract class DeleteFolderCardMassScanActionGenerated extends ActionBase {

    private String folderCardFriendlyId;

    /**
     * Because the constructor delegates to the public setter, an override of
     * setFolderCardFriendlyId in a subclass runs here, before that subclass's own fields are
     * initialized.
     */
    public DeleteFolderCardMassScanActionGenerated(String folderCardFriendlyId) {
        setFolderCardFriendlyId(folderCardFriendlyId);
    }

    public String getFolderCardFriendlyId() {
        return folderCardFriendlyId;
    }

    public void setFolderCardFriendlyId(String folderCardFriendlyId) {
        this.folderCardFriendlyId = folderCardFriendlyId;
    }

}
