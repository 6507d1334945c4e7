/*
 * Forwards the folder card model reference as is to the generated base class and adds no behaviour
 * of its own.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.generated.UpdateFolderCardActionGenerated;

public class UpdateFolderCardAction extends UpdateFolderCardActionGenerated {

    public UpdateFolderCardAction(FolderCardModel model) {
        super(model);
    }
}
