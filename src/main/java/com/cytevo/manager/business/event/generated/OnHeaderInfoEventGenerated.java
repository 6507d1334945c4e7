/*
 * Abstract event carrying a single header model, stored beside the action passed to the base
 * event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.HeaderModel;

public abstract class OnHeaderInfoEventGenerated extends EventBase {

    /**
     * Stored as given, null included, and replaceable through setHeader.
     */
    private HeaderModel header;

    public OnHeaderInfoEventGenerated(ActionBase action, HeaderModel header) {
        super(action);

        this.setHeader(header);
    }

    public HeaderModel getHeader() {
        return header;
    }

    public void setHeader(HeaderModel header) {
        this.header = header;
    }
}
