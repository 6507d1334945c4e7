package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Called when the sync_s process is done (or an error is received)
 */
public abstract class OnSyncFinishedEventGenerated extends EventBase {

    /**
     * This is a public constructor where you can set the values for all the event's
     * properties (i.e. payload)
     */
    public OnSyncFinishedEventGenerated(ActionBase actionBase) {
        // Passes only the action to the base class; the event has no field telling success from
        // error.
        super(actionBase);

    }
}
