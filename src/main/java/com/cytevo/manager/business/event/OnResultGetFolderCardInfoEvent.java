/*
 * Carries an ActionBase, a HeaderModel and a FolderCardModel into
 * OnResultGetFolderCardInfoEventGenerated, forwarding the three in the order received without
 * checking either model for null.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.event.generated.OnResultGetFolderCardInfoEventGenerated;
import com.cytevo.manager.business.model.HeaderModel;

public class OnResultGetFolderCardInfoEvent  extends OnResultGetFolderCardInfoEventGenerated {
    public OnResultGetFolderCardInfoEvent(ActionBase action, HeaderModel headerModel, FolderCardModel folderCardModel) {
        super(action, headerModel, folderCardModel);
    }
}
