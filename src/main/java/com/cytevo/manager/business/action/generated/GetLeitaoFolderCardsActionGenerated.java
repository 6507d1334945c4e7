/*
 * Stores one int folder id for an abstract ActionBase subclass; the constructor assigns it through
 * the setter with no range check.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetLeitaoFolderCardsActionGenerated extends ActionBase {

    private int folderId;

    public GetLeitaoFolderCardsActionGenerated(int folderId) {
        setFolderId(folderId);
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

}
