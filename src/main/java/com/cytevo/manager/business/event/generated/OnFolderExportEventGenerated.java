/*
 * Abstract event whose payload is export text for a folder, set through the constructor and
 * replaceable later.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnFolderExportEventGenerated extends EventBase {

    /**
     * Taken as given, null and empty strings included, since nothing checks it.
     */
    private String exportText;

    public OnFolderExportEventGenerated(ActionBase action, String exportText) {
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
