/*
 * Reads the change type string from the fragment arguments in setup and keeps the fragment
 * registered on busHelper between onResume and onPause. In that span each OnMoversEvent goes to
 * the subclass's HandleOnMoversEvent. sendGetMoversAction posts a movers query built from its
 * filter values and returns the action it posted.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetMoversAction;
import com.cytevo.manager.business.event.OnMoversEvent;

/**
 * Base for the movers screen; it reads the changeType from its arguments, and posts its requests on
 * the bus and forwards the result events to the subclass while resumed.
 */
public abstract class MoversFragmentGenerated extends FragmentBase {
    private static final String TAG = "MoversFragmentGenerated";

    /**
     * Argument key for the change type; the creator of the fragment must store the string under
     * this key for setup to find it.
     */
    protected static final String ARG_CHANGE_TYPE = "changeType";


    protected String changeType;

    protected MoversFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            // Read as a string after super.setup; changeType stays null when there are no
            // arguments.
            changeType = BundleHelper.getString(getArguments(), ARG_CHANGE_TYPE);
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


    public void onEventMainThread(OnMoversEvent event) {
        HandleOnMoversEvent(event );
    }

	public abstract void HandleOnMoversEvent(OnMoversEvent event);


    /**
     * Passes all nine filter and paging values to the action in this exact order; none of them,
     * including limit and threshold, is checked here.
     */
    protected GetMoversAction sendGetMoversAction(String game, String moverType, String sortType, int setId, String searchText, boolean isFullTrend, int limit, float threshold, boolean isInSet) {
        GetMoversAction action = new GetMoversAction(game, moverType, sortType, setId, searchText, isFullTrend, limit, threshold, isInSet);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_movers;
    }
}
