/*
 * Abstract action holding a layout id for a folder's cover card and that folder's friendly id,
 * both stored through setters when constructed.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class UpdateFolderCoverCardActionGenerated extends ActionBase {

    /**
     * A long, matching the layout id type of the deck cover card action.
     */
    private long layoutId;

    private String folderFriendlyId;

    public UpdateFolderCoverCardActionGenerated(long layoutId, String folderFriendlyId) {
        setLayoutId(layoutId);
        setFolderFriendlyId(folderFriendlyId);
    }


    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long value) {
        this.layoutId = value;
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String value) {
        this.folderFriendlyId = value;
    }
}
