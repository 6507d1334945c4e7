/*
 * Connects the dashboard deck screen to the bus. sendGetDashboardDecksAction posts a request with
 * no parameters. The OnDashboardDecksEvent answer is handed by onEventMainThread to the subclass's
 * abstract handler. Registration lasts from onResume to onPause, guarded on both ends by
 * isRegistered, so decks results reach the handler only while the screen is resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDashboardDecksAction;
import com.cytevo.manager.business.event.OnDashboardDecksEvent;

/**
 * Base for the dashboard deck screen; it posts its requests on the bus and forwards the result
 * events to the subclass while resumed.
 */
public abstract class DashboardDeckFragmentGenerated extends FragmentBase {
    private static final String TAG = "DashboardDeckFragmentGenerated";


    protected DashboardDeckFragmentGenerated() {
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


    public void onEventMainThread(OnDashboardDecksEvent event) {
        HandleOnDashboardDecksEvent(event );
    }

	public abstract void HandleOnDashboardDecksEvent(OnDashboardDecksEvent event);


    /**
     * Creates a new action for each call, so repeated calls post separate requests.
     */
    protected GetDashboardDecksAction sendGetDashboardDecksAction() {
        GetDashboardDecksAction action = new GetDashboardDecksAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dashboard_deck;
    }
}
