/*
 * Subclass of GetDeckExportActionGenerated whose constructor forwards the deck id string unchanged
 * to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDeckExportActionGenerated;

public class GetDeckExportAction extends GetDeckExportActionGenerated {
    // put action customizations here
    public GetDeckExportAction(String deckId) {
        super(deckId);
    }
}
