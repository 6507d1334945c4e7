/*
 * Carries an ActionBase and a list of FolderCardLayoutModel into
 * OnResultGetInventoryListEventGenerated; the constructor delegates directly, and the class
 * declares nothing else.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetInventoryListEventGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

public class OnResultGetInventoryListEvent  extends OnResultGetInventoryListEventGenerated {
    public OnResultGetInventoryListEvent(ActionBase action, List<FolderCardLayoutModel> folderCardLayoutModels) {
        super(action, folderCardLayoutModels);
    }
}
