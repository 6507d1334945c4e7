/*
 * Registers the marketplaces screen on busHelper from onResume to onPause and, during that span,
 * hands each OnProviderPriceLabelsEvent to the subclass's HandleOnProviderPriceLabelsEvent.
 * sendGetProviderPriceLabelsAction posts the matching request, which takes no parameters, and
 * returns it. The folder list base wires the same event and action in the same way.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetProviderPriceLabelsAction;
import com.cytevo.manager.business.event.OnProviderPriceLabelsEvent;

/**
 * Base for the marketplaces screen; it posts its requests on the bus and forwards the result events
 * to the subclass while resumed.
 */
public abstract class MarketplacesFragmentGenerated extends FragmentBase {
    private static final String TAG = "MarketplacesFragmentGenerated";


    protected MarketplacesFragmentGenerated() {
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

        // Unregisters only when registered, so an unmatched pause does nothing.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    public void onEventMainThread(OnProviderPriceLabelsEvent event) {
        HandleOnProviderPriceLabelsEvent(event );
    }

	public abstract void HandleOnProviderPriceLabelsEvent(OnProviderPriceLabelsEvent event);


    protected GetProviderPriceLabelsAction sendGetProviderPriceLabelsAction() {
        GetProviderPriceLabelsAction action = new GetProviderPriceLabelsAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_marketplaces;
    }
}
