/*
 * Backs the Dragon Riders leave screen. setup reads a leave type string from the arguments, and
 * the screen can post a balance request and a leave request on the bus. Each answer type has its
 * own onEventMainThread overload, chosen by the event's class, which forwards to a separate
 * abstract handler. Registration spans onResume to onPause, so both handlers are reachable only
 * while the screen is resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDragonRiderBalanceAction;
import com.cytevo.manager.business.action.LeaveDragonRidersAction;
import com.cytevo.manager.business.event.OnResultGetDragonRiderBalanceEvent;
import com.cytevo.manager.business.event.OnResultLeaveDragonRidersEvent;

/**
 * Base for the Dragon Riders leave screen; it reads the dRLeaveType from its arguments, and posts
 * its requests on the bus and forwards the result events to the subclass while resumed.
 */
public abstract class DRLeaveFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRLeaveFragmentGenerated";

    protected static final String ARG_D_RLEAVE_TYPE = "dRLeaveType";


    /**
     * Stays null when the fragment has no arguments. Otherwise it holds whatever
     * BundleHelper.getString returns for the dRLeaveType key.
     */
    protected String dRLeaveType;

    protected DRLeaveFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Without arguments, setup leaves dRLeaveType untouched rather than failing.
        if (getArguments() != null) {
            dRLeaveType = BundleHelper.getString(getArguments(), ARG_D_RLEAVE_TYPE);
        }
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


    /**
     * The subclass must implement both handlers; the overload that runs is picked by the event's
     * type.
     */
    public void onEventMainThread(OnResultGetDragonRiderBalanceEvent event) {
        HandleOnResultGetDragonRiderBalanceEvent(event );
    }

	public abstract void HandleOnResultGetDragonRiderBalanceEvent(OnResultGetDragonRiderBalanceEvent event);

    public void onEventMainThread(OnResultLeaveDragonRidersEvent event) {
        HandleOnResultLeaveDragonRidersEvent(event );
    }

	public abstract void HandleOnResultLeaveDragonRidersEvent(OnResultLeaveDragonRidersEvent event);


    /**
     * Passes the enabled flag to the action unchanged. The response arrives separately, as an
     * OnResultLeaveDragonRidersEvent.
     */
    protected LeaveDragonRidersAction sendLeaveDragonRidersAction(boolean enabled) {
        LeaveDragonRidersAction action = new LeaveDragonRidersAction(enabled);
        busHelper.post(action);
        return action;
    }

    protected GetDragonRiderBalanceAction sendGetDragonRiderBalanceAction() {
        GetDragonRiderBalanceAction action = new GetDragonRiderBalanceAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_leave;
    }
}
