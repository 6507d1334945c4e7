package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeleteFolderResponseEventGenerated;

/**
 * Event carrying the delete folder response; forwards action and payload to the generated base.
 */
public class OnDeleteFolderResponseEvent extends OnDeleteFolderResponseEventGenerated {
    /**
     * success carries the outcome of the folder delete and is passed to the base unchanged.
     */
    public OnDeleteFolderResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
