package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnWishlistExportEventGenerated;

/**
 * This event is given after the result of {@link com.cytevo.manager.business.action.generated.WishlistExportActionGenerated}
 *
 */
public class OnWishlistExportEvent extends OnWishlistExportEventGenerated {


    /**
     * Instantiates a new On wish list export event.
     *
     * @param actionBase the action base {@link ActionBase}
     * @param export     the export {@link String}
     */
    public OnWishlistExportEvent(ActionBase actionBase, String export) {
        // The export string goes to the generated parent unchanged. Null and empty strings are not
        // told apart here.
        super(actionBase, export);
    }
}
