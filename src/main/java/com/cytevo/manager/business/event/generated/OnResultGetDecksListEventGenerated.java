package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Raised when a section with layoutInfo user decks list is ready
 */
public abstract class OnResultGetDecksListEventGenerated extends EventBase {

    /**
     * This is a public constructor where you can set the values for all the event's
     * properties (i.e. payload)
     */
    public OnResultGetDecksListEventGenerated(ActionBase actionBase) {
        // This event carries no payload beyond the action handed to the base class.
        super(actionBase);

    }
}
