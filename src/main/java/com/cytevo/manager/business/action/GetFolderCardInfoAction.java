/*
 * Subclass of GetFolderCardInfoActionGenerated whose constructor forwards the folder card id as a
 * String, unlike the long id used by GetAllExpansionNamesForCardAction.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetFolderCardInfoActionGenerated;

public class GetFolderCardInfoAction extends GetFolderCardInfoActionGenerated {
    // put action customizations here
    public GetFolderCardInfoAction(String folderCardId) {
        super(folderCardId);
    }
}
