/*
 * Subclass of GetCardsInFolderActionGenerated that adds no behavior; its constructor forwards
 * folder id, excluded expansion id, the includeGroups flag and the games string to the superclass,
 * in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInFolderActionGenerated;

public class GetCardsInFolderAction extends GetCardsInFolderActionGenerated {
    // put action customizations here
    public GetCardsInFolderAction(String folderId, String excludeExpansionId, boolean includeGroups, String games) {
        super(folderId, excludeExpansionId, includeGroups, games);
    }
}
