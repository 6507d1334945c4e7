/*
 * Forwards both the sold card model and the folder card model, sold card first, unchanged to the
 * generated base class, which holds all further behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.SoldCardModel;
import com.cytevo.manager.business.action.generated.NewSoldCardFromFolderCardActionGenerated;

public class NewSoldCardFromFolderCardAction extends NewSoldCardFromFolderCardActionGenerated {

    public NewSoldCardFromFolderCardAction(SoldCardModel model, FolderCardModel folderCardModel) {
        super(model, folderCardModel);
    }
}
