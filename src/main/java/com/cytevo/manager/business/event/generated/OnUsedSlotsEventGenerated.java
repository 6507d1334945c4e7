package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event gets the "used slots" result
 * Carries usedSlots - the used slots value
 */
public abstract class OnUsedSlotsEventGenerated extends EventBase {

    /**
     * A plain int with no check, so zero and negative values are stored as passed.
     */
    private int usedSlots;

    public int getUsedSlots() {
        return usedSlots;
    }

    public void setUsedSlots(int value) {
        usedSlots = value;

    }

    /**
     * Stores the count after passing the action to the base class.
     */
    public OnUsedSlotsEventGenerated(ActionBase actionBase, int usedSlots) {
        super(actionBase);

        this.setUsedSlots(usedSlots);

    }
}
