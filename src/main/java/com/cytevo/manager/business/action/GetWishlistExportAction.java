/*
 * Takes no arguments, so construction relies on the generated base class's no-argument
 * constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetWishlistExportActionGenerated;

public class GetWishlistExportAction extends GetWishlistExportActionGenerated {

    public GetWishlistExportAction() {
    }
}
