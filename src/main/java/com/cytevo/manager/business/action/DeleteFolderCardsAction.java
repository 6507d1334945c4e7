/*
 * Subclass of DeleteFolderCardsActionGenerated whose constructor hands the list of folder card id
 * strings straight to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteFolderCardsActionGenerated;

import java.util.List;

public class DeleteFolderCardsAction extends DeleteFolderCardsActionGenerated {
    // put action customizations here
    public DeleteFolderCardsAction(List<String> folderCardIdList) {
        super(folderCardIdList);
    }
}
