/*
 * Forwards the folder card layout model, the from and to positions and the folder id, in that
 * order, unchanged to the generated base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.MoveFolderCardActionGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

public class MoveFolderCardAction extends MoveFolderCardActionGenerated {

    public MoveFolderCardAction(FolderCardLayoutModel model, int fromPosition, int toPosition, String folderId) {
        super(model, fromPosition, toPosition, folderId);
    }
}
