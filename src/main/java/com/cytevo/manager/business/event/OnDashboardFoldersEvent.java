package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDashboardFoldersEventGenerated;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;

import java.util.List;

/**
 * Event carrying the dashboard folders; forwards action and payload to the generated base.
 */
public class OnDashboardFoldersEvent extends OnDashboardFoldersEventGenerated {
    /**
     * Action and dashboard folder list are forwarded unchanged; this class holds no state.
     */
    public OnDashboardFoldersEvent(ActionBase action, List<DashboardFolderLayoutModel> folders) {
        super(action, folders);
    }
}
