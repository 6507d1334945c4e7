package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeleteDeckResponseEventGenerated;

/**
 * Event carrying the delete deck response; forwards action and payload to the generated base.
 */
public class OnDeleteDeckResponseEvent extends OnDeleteDeckResponseEventGenerated {
    /**
     * The flag is passed through as is, and this subclass adds no behavior.
     */
    public OnDeleteDeckResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
