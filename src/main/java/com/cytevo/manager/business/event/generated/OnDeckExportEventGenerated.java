/*
 * Abstract event whose payload is the export text for a deck, set through the constructor and
 * replaceable later through the setter.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnDeckExportEventGenerated extends EventBase {

    /**
     * Taken as given, null and empty strings included, since nothing here checks it.
     */
    private String exportText;

    public OnDeckExportEventGenerated(ActionBase action, String exportText) {
        super(action);

        this.setExportText(exportText);
    }

    public String getExportText() {
        return exportText;
    }

    public void setExportText(String exportText) {
        this.exportText = exportText;
    }
}
