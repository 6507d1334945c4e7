/*
 * Connects the dashboard folder screen to the bus. sendGetDashboardFoldersAction posts a request
 * with no parameters. The OnDashboardFoldersEvent answer is handed by onEventMainThread to the
 * subclass's abstract handler. Registration lasts from onResume to onPause, guarded on both ends
 * by isRegistered, so folder results reach the handler only while the screen is resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDashboardFoldersAction;
import com.cytevo.manager.business.event.OnDashboardFoldersEvent;

/**
 * Base for the dashboard folder screen; it posts its requests on the bus and forwards the result
 * events to the subclass while resumed.
 */
public abstract class DashboardFolderFragmentGenerated extends FragmentBase {
    private static final String TAG = "DashboardFolderFragmentGenerated";


    protected DashboardFolderFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    public void onEventMainThread(OnDashboardFoldersEvent event) {
        HandleOnDashboardFoldersEvent(event );
    }

	public abstract void HandleOnDashboardFoldersEvent(OnDashboardFoldersEvent event);


    /**
     * Creates a new action for each call, so repeated calls post separate requests.
     */
    protected GetDashboardFoldersAction sendGetDashboardFoldersAction() {
        GetDashboardFoldersAction action = new GetDashboardFoldersAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dashboard_folder;
    }
}
