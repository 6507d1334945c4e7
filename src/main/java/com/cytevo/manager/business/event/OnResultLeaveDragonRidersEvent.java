package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultLeaveDragonRidersEventGenerated;

/**
 * This event is given in response to an
 * {@link com.cytevo.manager.business.action.generated.LeaveDragonRidersActionGenerated }
 *
 * This event is given after the result of {@link com.cytevo.manager.business.action.generated.LeaveDragonRidersActionGenerated}
 *
 */
public class OnResultLeaveDragonRidersEvent extends OnResultLeaveDragonRidersEventGenerated {


    /**
     * Instantiates a new On result leave dragon riders event.
     *
     * @param actionBase the action base {@link ActionBase}
     * @param result     the result {@link String}
     */
    public OnResultLeaveDragonRidersEvent(ActionBase actionBase, String result) {
        // The result string is passed to the generated parent unchanged; this subclass adds no
        // checks of its own, so null or empty values reach listeners exactly as the caller gave
        // them.
        super(actionBase, result);
    }
}
