/*
 * Keeps a single folder id String for an abstract ActionBase subclass, set by the constructor
 * through the public setter and replaceable later with no validation.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetFolderExportActionGenerated extends ActionBase {

    private String folderFriendlyId;

    public GetFolderExportActionGenerated(String folderFriendlyId) {
        setFolderFriendlyId(folderFriendlyId);
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String folderFriendlyId) {
        this.folderFriendlyId = folderFriendlyId;
    }

}
