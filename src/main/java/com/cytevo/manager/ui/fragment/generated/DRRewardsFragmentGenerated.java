/*
 * Connects the Dragon Riders rewards screen to the bus. sendGetDragonRiderRewardsAction posts a
 * rewards request with no parameters. The OnResultGetDragonRiderRewardsEvent answer is forwarded
 * by onEventMainThread to the abstract handler the subclass implements. Registration is taken in
 * onResume and dropped in onPause, each guarded by isRegistered, so the handler is hooked up only
 * while resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDragonRiderRewardsAction;
import com.cytevo.manager.business.event.OnResultGetDragonRiderRewardsEvent;

/**
 * Base for the Dragon Riders rewards screen; it posts its requests on the bus and forwards the
 * result events to the subclass while resumed.
 */
public abstract class DRRewardsFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRRewardsFragmentGenerated";


    protected DRRewardsFragmentGenerated() {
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


    public void onEventMainThread(OnResultGetDragonRiderRewardsEvent event) {
        HandleOnResultGetDragonRiderRewardsEvent(event );
    }

	public abstract void HandleOnResultGetDragonRiderRewardsEvent(OnResultGetDragonRiderRewardsEvent event);


    /**
     * Returns the posted action; the rewards themselves come back later as an event, not as a
     * return value.
     */
    protected GetDragonRiderRewardsAction sendGetDragonRiderRewardsAction() {
        GetDragonRiderRewardsAction action = new GetDragonRiderRewardsAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_rewards;
    }
}
