/*
 * Carries an ActionBase, a FolderCardModel and an int count into
 * OnNewFolderCardMassScanResponseEventGenerated.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.event.generated.OnNewFolderCardMassScanResponseEventGenerated;

public class OnNewFolderCardMassScanResponseEvent  extends OnNewFolderCardMassScanResponseEventGenerated {
    /**
     * The count is passed on as given, and this constructor does no range check on it.
     */
    public OnNewFolderCardMassScanResponseEvent(ActionBase action, FolderCardModel folderCardModel, int count) {
        super(action, folderCardModel, count);
    }
}
