/*
 * Subclass of DeleteFolderCardMassScanActionGenerated that adds no behavior of its own; its
 * constructor forwards the card scan id string unchanged to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteFolderCardMassScanActionGenerated;

public class DeleteFolderCardMassScanAction extends DeleteFolderCardMassScanActionGenerated {
    // put action customizations here
    public DeleteFolderCardMassScanAction(String cardScanId) {
        super(cardScanId);
    }
}
