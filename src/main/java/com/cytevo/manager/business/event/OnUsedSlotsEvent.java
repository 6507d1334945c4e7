package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnUsedSlotsEventGenerated;

/**
 * This event contains the number of slots already used by the user
 *
 */
public class OnUsedSlotsEvent extends OnUsedSlotsEventGenerated {


    /**
     * Instantiates a new On used slots event.
     *
     * @param actionBase the action base {@link ActionBase}
     * @param usedSlots  the used slots
     */
    public OnUsedSlotsEvent(ActionBase actionBase, int usedSlots) {
        // The used slot count is forwarded unchanged; no bounds check happens here, so negative
        // values pass through.
        super(actionBase, usedSlots);
    }
}
