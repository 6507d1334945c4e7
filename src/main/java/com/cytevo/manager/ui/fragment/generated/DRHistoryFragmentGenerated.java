/*
 * Connects the Dragon Riders history screen to the bus. sendGetDragonRiderHistoryAction posts a
 * request with no parameters. The OnResultGetDragonRiderHistoryEvent answer is forwarded by
 * onEventMainThread to the abstract handler the subclass implements. Registration is taken in
 * onResume and dropped in onPause, each guarded by isRegistered, so the handler is hooked up only
 * while the screen is resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDragonRiderHistoryAction;
import com.cytevo.manager.business.event.OnResultGetDragonRiderHistoryEvent;

/**
 * Base for the Dragon Riders history screen; it posts its requests on the bus and forwards the
 * result events to the subclass while resumed.
 */
public abstract class DRHistoryFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRHistoryFragmentGenerated";


    protected DRHistoryFragmentGenerated() {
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
     * Adds no logic of its own; all handling lives in the subclass.
     */
    public void onEventMainThread(OnResultGetDragonRiderHistoryEvent event) {
        HandleOnResultGetDragonRiderHistoryEvent(event );
    }

	public abstract void HandleOnResultGetDragonRiderHistoryEvent(OnResultGetDragonRiderHistoryEvent event);


    protected GetDragonRiderHistoryAction sendGetDragonRiderHistoryAction() {
        GetDragonRiderHistoryAction action = new GetDragonRiderHistoryAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_history;
    }
}
