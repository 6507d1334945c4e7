/*
 * Subclass of GetExpandedCardsInFolderActionGenerated that adds no behavior; its constructor
 * forwards a String folder id and a long expansion id, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetExpandedCardsInFolderActionGenerated;

public class GetExpandedCardsInFolderAction extends GetExpandedCardsInFolderActionGenerated {
    // put action customizations here
    public GetExpandedCardsInFolderAction(String folderId, long expansionId) {
        super(folderId, expansionId);
    }
}
