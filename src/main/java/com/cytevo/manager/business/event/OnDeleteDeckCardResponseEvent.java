package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeleteDeckCardResponseEventGenerated;

/**
 * Event carrying the delete deck card response; forwards action and payload to the generated base.
 */
public class OnDeleteDeckCardResponseEvent extends OnDeleteDeckCardResponseEventGenerated {
    /**
     * Only the action and the success flag are carried, and both go to the base unchanged.
     */
    public OnDeleteDeckCardResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
