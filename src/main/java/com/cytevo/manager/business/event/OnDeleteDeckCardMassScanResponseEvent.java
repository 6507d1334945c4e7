package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeleteDeckCardMassScanResponseEventGenerated;

/**
 * Event carrying the delete deck card mass scan response; forwards action and payload to the
 * generated base.
 */
public class OnDeleteDeckCardMassScanResponseEvent extends OnDeleteDeckCardMassScanResponseEventGenerated {
    /**
     * success is forwarded as given; this class keeps no state beyond what the base holds.
     */
    public OnDeleteDeckCardMassScanResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
