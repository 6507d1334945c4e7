/*
 * Abstract event whose payload is a single expansion name string, stored beside the action passed
 * to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnExpansionNameEventGenerated extends EventBase {

    /**
     * Accepted as given: nothing here rejects null or empty names.
     */
    private String expansionName;

    public OnExpansionNameEventGenerated(ActionBase action, String expansionName) {
        super(action);

        this.setExpansionName(expansionName);
    }

    public String getExpansionName() {
        return expansionName;
    }

    public void setExpansionName(String expansionName) {
        this.expansionName = expansionName;
    }
}
