/*
 * Registers the profile screen on busHelper between onResume and onPause so that
 * OnResultGetUserInfoEvent reaches the subclass's HandleOnResultGetUserInfoEvent. This class only
 * listens and posts no request of its own.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnResultGetUserInfoEvent;

/**
 * Base for the profile screen; it forwards the result events to the subclass while resumed.
 */
public abstract class ProfileFragmentGenerated extends FragmentBase {
    private static final String TAG = "ProfileFragmentGenerated";


    protected ProfileFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not yet registered, so there is never a second registration.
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


    public void onEventMainThread(OnResultGetUserInfoEvent event) {
        HandleOnResultGetUserInfoEvent(event );
    }

	public abstract void HandleOnResultGetUserInfoEvent(OnResultGetUserInfoEvent event);

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_profile;
    }
}
