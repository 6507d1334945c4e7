/*
 * Backs the deck screen. setup reads a DeckLayoutModel from the arguments, and
 * sendGetCardsInDeckAction posts a cards request for a deck id and a language. The
 * OnCardsInDeckEvent answer is handed to the subclass's abstract handler through
 * onEventMainThread. Bus registration lasts from onResume to onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;

/**
 * Base for the deck screen; it reads the deck from its arguments, and posts its requests on the bus
 * and forwards the result events to the subclass while resumed.
 */
public abstract class DeckFragmentGenerated extends FragmentBase {
    private static final String TAG = "DeckFragmentGenerated";

    protected static final String ARG_DECK = "deck";


    /**
     * Null when the fragment was created without arguments.
     */
    protected DeckLayoutModel deck;

    protected DeckFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            deck = BundleHelper.getParcelable(getArguments(), ARG_DECK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only once, even if onResume runs again while still registered.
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


    public void onEventMainThread(OnCardsInDeckEvent event) {
        HandleOnCardsInDeckEvent(event );
    }

	public abstract void HandleOnCardsInDeckEvent(OnCardsInDeckEvent event);


    /**
     * Takes the deck id and language as separate arguments rather than reading them from deck, so
     * the caller chooses what to request.
     */
    protected GetCardsInDeckAction sendGetCardsInDeckAction(String deckId, String language) {
        GetCardsInDeckAction action = new GetCardsInDeckAction(deckId, language);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_deck;
    }
}
