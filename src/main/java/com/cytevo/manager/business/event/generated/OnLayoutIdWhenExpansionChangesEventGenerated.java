/*
 * Abstract event carrying one layout id as a primitive long, named for an expansion change,
 * together with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnLayoutIdWhenExpansionChangesEventGenerated extends EventBase {

    /**
     * Primitive, so it cannot be null; zero or negative values are stored unchanged, and any
     * meaning given to them rests with code that reads getLayoutIdFromChangeExpansion.
     */
    private long layoutIdFromChangeExpansion;

    public OnLayoutIdWhenExpansionChangesEventGenerated(ActionBase action, long layoutIdFromChangeExpansion) {
        super(action);

        this.setLayoutIdFromChangeExpansion(layoutIdFromChangeExpansion);
    }

    public long getLayoutIdFromChangeExpansion() {
        return layoutIdFromChangeExpansion;
    }

    public void setLayoutIdFromChangeExpansion(long layoutIdFromChangeExpansion) {
        this.layoutIdFromChangeExpansion = layoutIdFromChangeExpansion;
    }
}
