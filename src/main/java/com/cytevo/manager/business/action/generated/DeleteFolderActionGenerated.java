/*
 * Holds one folder friendly id for an ActionBase subclass; the constructor stores it via
 * setFolderFriendlyId, and later reads through getFolderFriendlyId see the latest value set.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteFolderActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteFolderAction class
 */
public abstract class DeleteFolderActionGenerated extends ActionBase {

    private String folderFriendlyId;

    /**
     * A null id is stored without complaint, since neither the constructor nor the setter checks
     * its argument.
     */
    public DeleteFolderActionGenerated(String folderFriendlyId) {
        setFolderFriendlyId(folderFriendlyId);
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String folderFriendlyId) {
        this.folderFriendlyId = folderFriendlyId;
    }

}
