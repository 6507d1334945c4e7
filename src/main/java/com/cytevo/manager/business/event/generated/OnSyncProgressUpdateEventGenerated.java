package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event is raised during the sync (JUST FOR UI UPDATE)
 */
public abstract class OnSyncProgressUpdateEventGenerated extends EventBase {

    /**
     * This is a public constructor where you can set the values for all the event's
     * properties (i.e. payload)
     */
    public OnSyncProgressUpdateEventGenerated(ActionBase actionBase) {
        // Passes only the action to the base class; no progress amount is carried.
        super(actionBase);

    }
}
