/*
 * Base for the sideboard screen. Setup reads the deck passed in the fragment arguments, and the
 * fragment stays registered with the bus from resume to pause. It posts requests for sideboard
 * cards, and sideboard-card events are forwarded to an abstract handler that a subclass supplies.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInSideboardAction;
import com.cytevo.manager.business.event.OnCardsInSideboardEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;

public abstract class SideboardFragmentGenerated extends FragmentBase {

    private static final String TAG = "SideboardFragmentGenerated";

    /**
     * Bundle key under which the deck must be stored in the arguments for setup to find it.
     */
    protected static final String ARG_DECK = "deck";


    protected DeckLayoutModel deck;

    protected SideboardFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // With no arguments the deck stays null, so subclasses must handle a missing deck.
        if (getArguments() != null) {
            deck = BundleHelper.getParcelable(getArguments(), ARG_DECK);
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

    /**
     * Hands the sideboard-cards event unchanged to the subclass handler. It arrives through the
     * bus only while the fragment is registered.
     */
    public void onEventMainThread(OnCardsInSideboardEvent event) {
        HandleOnCardsInSideboardEvent(event );
    }

	public abstract void HandleOnCardsInSideboardEvent(OnCardsInSideboardEvent event);



    /**
     * Both ids go into the action as given, and the posted action is returned to the caller.
     */
    protected GetCardsInSideboardAction sendGetCardsInSideboardAction(String deckId, String sideboardId) {
        GetCardsInSideboardAction action = new GetCardsInSideboardAction(deckId, sideboardId);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_sideboard;
    }
}
