/*
 * Backs the dashboard holder screen. setup copies a folder position and a folder type from the
 * arguments into int fields. onEventMainThread passes each OnResultGetDecksListEvent to the
 * subclass's abstract handler. The class posts no requests itself; it only listens, and only
 * between onResume and onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnResultGetDecksListEvent;

/**
 * Base for the dashboard holder screen; it reads the folderPosition and folderType from its
 * arguments, and forwards the result events to the subclass while resumed.
 */
public abstract class DashboardHolderFragmentGenerated extends FragmentBase {
    private static final String TAG = "DashboardHolderFragmentGenerated";

    protected static final String ARG_FOLDER_POSITION = "folderPosition";
    protected static final String ARG_FOLDER_TYPE = "folderType";


    /**
     * These are primitive ints, so without arguments both stay at 0 rather than null.
     */
    protected int folderPosition;
    protected int folderType;

    protected DashboardHolderFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Base setup has already run; a null argument bundle skips both reads.
        if (getArguments() != null) {
            folderPosition = BundleHelper.getInt(getArguments(), ARG_FOLDER_POSITION);
            folderType = BundleHelper.getInt(getArguments(), ARG_FOLDER_TYPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard prevents a double registration if onResume repeats without a pause in between.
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


    public void onEventMainThread(OnResultGetDecksListEvent event) {
        HandleOnResultGetDecksListEvent(event );
    }

	public abstract void HandleOnResultGetDecksListEvent(OnResultGetDecksListEvent event);

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dashboard_holder;
    }
}
