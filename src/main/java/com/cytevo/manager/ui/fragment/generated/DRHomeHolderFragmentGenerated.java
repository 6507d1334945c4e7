/*
 * Connects the Dragon Riders home holder screen to the bus. sendGetDragonRiderBalanceAction posts
 * a balance request with no parameters. The OnResultGetDragonRiderBalanceEvent answer is passed by
 * onEventMainThread to the subclass's abstract handler. Registration lasts from onResume to
 * onPause and is guarded on both ends by isRegistered, so the handler is reachable only while the
 * screen is resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDragonRiderBalanceAction;
import com.cytevo.manager.business.event.OnResultGetDragonRiderBalanceEvent;

/**
 * Base for the Dragon Riders home holder screen; it posts its requests on the bus and forwards the
 * result events to the subclass while resumed.
 */
public abstract class DRHomeHolderFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRHomeHolderFragmentGenerated";


    protected DRHomeHolderFragmentGenerated() {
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


    public void onEventMainThread(OnResultGetDragonRiderBalanceEvent event) {
        HandleOnResultGetDragonRiderBalanceEvent(event );
    }

	public abstract void HandleOnResultGetDragonRiderBalanceEvent(OnResultGetDragonRiderBalanceEvent event);


    /**
     * Creates a new action object on each call; nothing here caches or deduplicates requests.
     */
    protected GetDragonRiderBalanceAction sendGetDragonRiderBalanceAction() {
        GetDragonRiderBalanceAction action = new GetDragonRiderBalanceAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_home_holder;
    }
}
