/*
 * Registers the advanced search card details screen on busHelper between onResume and onPause, and
 * hands each OnRaritiesEvent to the subclass's HandleOnRaritiesEvent. It sends no request itself.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnRaritiesEvent;

/**
 * Base for the adv search card details screen; it forwards the result events to the subclass while
 * resumed.
 */
public abstract class AdvSearchCardDetailsFragmentGenerated extends FragmentBase {
    private static final String TAG = "AdvSearchCardDetailsFragmentGenerated";


    protected AdvSearchCardDetailsFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped when already registered, so a repeated resume does not register twice.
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
     * Every rarities event is passed on while registered, whichever request produced it.
     */
    public void onEventMainThread(OnRaritiesEvent event) {
        HandleOnRaritiesEvent(event );
    }

	public abstract void HandleOnRaritiesEvent(OnRaritiesEvent event);

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_card_details;
    }
}
