/*
 * Abstract event carrying one expansion model from the API model package, paired with the action
 * passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.ExpansionModel;

public abstract class OnExpansionEventGenerated extends EventBase {

    /**
     * Stored as given, null included, and replaceable through setExpansion after construction.
     */
    private ExpansionModel expansion;

    public OnExpansionEventGenerated(ActionBase action, ExpansionModel expansion) {
        super(action);

        this.setExpansion(expansion);
    }

    public ExpansionModel getExpansion() {
        return expansion;
    }

    public void setExpansion(ExpansionModel expansion) {
        this.expansion = expansion;
    }
}
