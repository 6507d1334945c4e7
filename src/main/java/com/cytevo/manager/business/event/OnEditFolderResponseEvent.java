package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnEditFolderResponseEventGenerated;

/**
 * Event carrying the edit folder response; forwards action and payload to the generated base.
 */
public class OnEditFolderResponseEvent extends OnEditFolderResponseEventGenerated {
    /**
     * success carries the outcome of the folder edit and is passed to the base unchanged.
     */
    public OnEditFolderResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
