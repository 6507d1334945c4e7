/*
 * Forwards the folder card model reference as is to the generated base class and adds no
 * behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.generated.NewFolderCardActionGenerated;

public class NewFolderCardAction extends NewFolderCardActionGenerated {

    public NewFolderCardAction(FolderCardModel model) {
        super(model);
    }
}
