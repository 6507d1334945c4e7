/*
 * Abstract event that carries the available formats as a list of strings; the constructor forwards
 * the action to EventBase, then fills the single payload field through its setter.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * This event carries all available formats Carries formatsList - Formats array
 */
public abstract class OnResultGetFormatsListEventGenerated extends EventBase {

    private java.util.List<String> formatsList;

    public List<String> getFormatsList() {
        return formatsList;
    }

    /**
     * Can replace the list after construction, and null is accepted.
     */
    public void setFormatsList(List<String> value) {
        formatsList = value;

    }

    public OnResultGetFormatsListEventGenerated(ActionBase actionBase, java.util.List<String> formatsList) {
        super(actionBase);

        this.setFormatsList(formatsList);

    }
}
