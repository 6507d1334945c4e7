/*
 * Has only an empty no-argument constructor, which leaves construction to the generated base
 * class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetTradelistExportActionGenerated;

public class GetTradelistExportAction extends GetTradelistExportActionGenerated {

    public GetTradelistExportAction() {
    }
}
