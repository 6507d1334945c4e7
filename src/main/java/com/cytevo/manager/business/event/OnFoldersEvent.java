/*
 * Bundles an ActionBase, a list of FolderLayoutModel and one separate FolderLayoutModel, then
 * forwards all three in the same order to OnFoldersEventGenerated.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnFoldersEventGenerated;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.List;

public class OnFoldersEvent  extends OnFoldersEventGenerated {
    public OnFoldersEvent(ActionBase action, List<FolderLayoutModel> folderLayoutModels, FolderLayoutModel newFolderLayoutModel) {
        super(action, folderLayoutModels, newFolderLayoutModel);
    }
}
