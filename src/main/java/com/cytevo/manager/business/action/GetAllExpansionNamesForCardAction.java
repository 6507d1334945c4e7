/*
 * Subclass of GetAllExpansionNamesForCardActionGenerated whose constructor forwards a long folder
 * card id, unlike the String id taken by GetFolderCardInfoAction.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAllExpansionNamesForCardActionGenerated;

public class GetAllExpansionNamesForCardAction extends GetAllExpansionNamesForCardActionGenerated {
    // put action customizations here
    public GetAllExpansionNamesForCardAction(long folderCardId) {
        super(folderCardId);
    }
}
