/*
 * Abstract event that carries the exported wishlist text as a single string; the action goes to
 * EventBase first and the text is then set through the setter.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Raised when action wishlistExport is done Carries exportText - the exported text
 */
public abstract class OnWishlistExportEventGenerated extends EventBase {

    private String exportText;

    public String getExportText() {
        // Returns whatever was last set, which may be null.
        return exportText;
    }

    public void setExportText(String value) {
        exportText = value;

    }

    public OnWishlistExportEventGenerated(ActionBase actionBase, String exportText) {
        super(actionBase);

        this.setExportText(exportText);

    }
}
