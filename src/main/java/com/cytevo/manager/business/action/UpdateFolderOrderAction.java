/*
 * Forwards the folder layout list, a single folder layout model and the new position, in that
 * order, unchanged to the generated base class, adding no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateFolderOrderActionGenerated;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.List;

public class UpdateFolderOrderAction extends UpdateFolderOrderActionGenerated {

    public UpdateFolderOrderAction(List<FolderLayoutModel> items, FolderLayoutModel folder, int newPosition) {
        super(items, folder, newPosition);
    }
}
