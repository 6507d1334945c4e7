/*
 * Abstract event that carries a list of dashboard folder layout models along with the action
 * handed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;

import java.util.List;

public abstract class OnDashboardFoldersEventGenerated extends EventBase {

    /**
     * Stored by reference with no copy or null check, so later changes to the caller's list show
     * through getFolders.
     */
    private List<DashboardFolderLayoutModel> folders;

    public OnDashboardFoldersEventGenerated(ActionBase action, List<DashboardFolderLayoutModel> folders) {
        super(action);

        this.setFolders(folders);
    }

    public List<DashboardFolderLayoutModel> getFolders() {
        return folders;
    }

    public void setFolders(List<DashboardFolderLayoutModel> folders) {
        this.folders = folders;
    }
}
