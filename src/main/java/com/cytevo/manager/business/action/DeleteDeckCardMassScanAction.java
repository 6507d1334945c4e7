/*
 * Subclass of DeleteDeckCardMassScanActionGenerated that adds no behavior; its constructor
 * forwards the card scan id string unchanged to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteDeckCardMassScanActionGenerated;

public class DeleteDeckCardMassScanAction extends DeleteDeckCardMassScanActionGenerated {
    // put action customizations here
    public DeleteDeckCardMassScanAction(String cardScanId) {
        super(cardScanId);
    }
}
