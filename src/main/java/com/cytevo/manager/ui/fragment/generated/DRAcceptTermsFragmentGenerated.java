/*
 * Connects the Dragon Riders accept terms screen to the bus. sendAcceptDragonRiderTermsAction
 * posts an accept action that takes no parameters. The result comes back as an
 * OnResultAcceptDragonRiderTermsEvent, which onEventMainThread passes to the subclass's handler.
 * The fragment registers in onResume and unregisters in onPause, each step guarded by
 * isRegistered, so the handler is hooked up only while resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.AcceptDragonRiderTermsAction;
import com.cytevo.manager.business.event.OnResultAcceptDragonRiderTermsEvent;

/**
 * Base for the Dragon Riders accept terms screen; it posts its requests on the bus and forwards the
 * result events to the subclass while resumed.
 */
public abstract class DRAcceptTermsFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRAcceptTermsFragmentGenerated";


    protected DRAcceptTermsFragmentGenerated() {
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


    public void onEventMainThread(OnResultAcceptDragonRiderTermsEvent event) {
        HandleOnResultAcceptDragonRiderTermsEvent(event );
    }

	public abstract void HandleOnResultAcceptDragonRiderTermsEvent(OnResultAcceptDragonRiderTermsEvent event);


    /**
     * Returns the action it posted so the caller can keep a reference to it.
     */
    protected AcceptDragonRiderTermsAction sendAcceptDragonRiderTermsAction() {
        AcceptDragonRiderTermsAction action = new AcceptDragonRiderTermsAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_accept_terms;
    }
}
