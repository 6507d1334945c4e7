/*
 * Pairs one request with one reply for the advanced search expansion screen.
 * sendGetAllExpansionsAction posts a GetAllExpansionsAction for a game id, and each
 * OnAllExpansionsEvent goes to the subclass's HandleOnAllExpansionsEvent. Registration lasts from
 * onResume to onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetAllExpansionsAction;
import com.cytevo.manager.business.event.OnAllExpansionsEvent;

/**
 * Base for the adv search card expansion screen; it posts its requests on the bus and forwards the
 * result events to the subclass while resumed.
 */
public abstract class AdvSearchCardExpansionFragmentGenerated extends FragmentBase {
    private static final String TAG = "AdvSearchCardExpansionFragmentGenerated";


    protected AdvSearchCardExpansionFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check avoids a second registration when onResume runs again.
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


    public void onEventMainThread(OnAllExpansionsEvent event) {
        HandleOnAllExpansionsEvent(event );
    }

	public abstract void HandleOnAllExpansionsEvent(OnAllExpansionsEvent event);


    /**
     * gameId goes to the action unchanged; returning the posted action lets the subclass compare
     * it with the one a later event carries.
     */
    protected GetAllExpansionsAction sendGetAllExpansionsAction(int gameId) {
        GetAllExpansionsAction action = new GetAllExpansionsAction(gameId);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_card_expansion;
    }
}
