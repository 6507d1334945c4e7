package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDeckExportEventGenerated;

/**
 * Event carrying the deck export; forwards action and payload to the generated base.
 */
public class OnDeckExportEvent extends OnDeckExportEventGenerated {
    /**
     * The export text is handed on as is, and an empty or null string is not checked here.
     */
    public OnDeckExportEvent(ActionBase action, String exportText) {
        super(action, exportText);
    }
}
