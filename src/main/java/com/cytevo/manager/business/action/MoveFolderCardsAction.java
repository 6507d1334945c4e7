/*
 * Forwards the list of folder card layout models and the folder id unchanged to the generated base
 * class, adding no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.MoveFolderCardsActionGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

public class MoveFolderCardsAction extends MoveFolderCardsActionGenerated {

    public MoveFolderCardsAction(List<FolderCardLayoutModel> items, String folderId) {
        super(items, folderId);
    }
}
