package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.model.HeaderModel;

/**
 * Raised when action getFolderCardInfo is done Carries header - a header object
 * to be used as the header of the folder card page Carries folderCard - is an
 * object with folderCard data that should be presented on the page
 */
public abstract class OnResultGetFolderCardInfoEventGenerated extends EventBase {

    /**
     * The header and folder card are separate references, both stored as passed, and either may be
     * null.
     */
    private HeaderModel header;

    public HeaderModel getHeader() {
        return header;
    }

    public void setHeader(HeaderModel value) {
        header = value;

    }

    /**
     * The folder card model is not copied, so the sender and every reader share the same object.
     */
    private com.cytevo.manager.api.model.FolderCardModel folderCard;

    public FolderCardModel getFolderCard() {
        return folderCard;
    }

    public void setFolderCard(FolderCardModel value) {
        folderCard = value;

    }

    /**
     * Sets the header first, then the folder card; any setter override runs before the subclass
     * constructor body.
     */
    public OnResultGetFolderCardInfoEventGenerated(ActionBase actionBase,
            HeaderModel header, com.cytevo.manager.api.model.FolderCardModel folderCard) {
        super(actionBase);

        this.setHeader(header);

        this.setFolderCard(folderCard);

    }
}
