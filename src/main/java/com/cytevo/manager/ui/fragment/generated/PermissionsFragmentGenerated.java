/*
 * Registers the permissions screen on busHelper between onResume and onPause so that each
 * OnResultManageMarketingEvent reaches the subclass's HandleOnResultManageMarketingEvent.
 * sendManageMarketingAction posts the marketing choice as a boolean and returns the action it
 * posted.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.ManageMarketingAction;
import com.cytevo.manager.business.event.OnResultManageMarketingEvent;

/**
 * Base for the permissions screen; it posts its requests on the bus and forwards the result events
 * to the subclass while resumed.
 */
public abstract class PermissionsFragmentGenerated extends FragmentBase {
    private static final String TAG = "PermissionsFragmentGenerated";


    protected PermissionsFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not yet registered, so the fragment never holds two registrations.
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


    public void onEventMainThread(OnResultManageMarketingEvent event) {
        HandleOnResultManageMarketingEvent(event );
    }

	public abstract void HandleOnResultManageMarketingEvent(OnResultManageMarketingEvent event);


    /**
     * Posts the flag exactly as given; this method keeps no local record of the choice.
     */
    protected ManageMarketingAction sendManageMarketingAction(boolean enabled) {
        ManageMarketingAction action = new ManageMarketingAction(enabled);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_permissions;
    }
}
