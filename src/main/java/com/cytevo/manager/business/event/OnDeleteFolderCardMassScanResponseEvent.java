package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeleteFolderCardMassScanResponseEventGenerated;

/**
 * Event carrying the delete folder card mass scan response; forwards action and payload to the
 * generated base.
 */
public class OnDeleteFolderCardMassScanResponseEvent extends OnDeleteFolderCardMassScanResponseEventGenerated {
    /**
     * Action and success flag go to the base unchanged; this class keeps no fields.
     */
    public OnDeleteFolderCardMassScanResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
