package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnTradelistExportEventGenerated;

/**
 * This event is given after the result of {@link com.cytevo.manager.business.action.generated.TradelistExportActionGenerated}
 *
 */
public class OnTradelistExportEvent extends OnTradelistExportEventGenerated {


    /**
     * Instantiates a new On trade list export event.
     *
     * @param actionBase the action base {@link ActionBase}
     * @param export     the export {@link String}
     */
    public OnTradelistExportEvent(ActionBase actionBase, String export) {
        // The export string is passed to the parent unchanged. A null or empty export is not
        // distinguished at this level.
        super(actionBase, export);
    }
}
