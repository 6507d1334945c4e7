package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Called when the sync_s process is started
 */
public abstract class OnSyncInProgressEventGenerated extends EventBase {

    /**
     * This is a public constructor where you can set the values for all the event's
     * properties (i.e. payload)
     */
    public OnSyncInProgressEventGenerated(ActionBase actionBase) {
        // Passes only the action to the base class; the event carries no progress values.
        super(actionBase);

    }
}
