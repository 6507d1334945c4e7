/*
 * Loads the deck handed in through the fragment arguments and ties the fragment to busHelper for
 * the resumed span only: onResume registers it and onPause unregisters it, so an
 * OnCardsInExtraDeckEvent can reach onEventMainThread, and from there the subclass's
 * HandleOnCardsInExtraDeckEvent, only in between. The subclass starts a lookup with
 * sendGetCardsInExtraDeckAction, which posts on the same bus and returns the action it built.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInExtraDeckAction;
import com.cytevo.manager.business.event.OnCardsInExtraDeckEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;

/**
 * Base for the extra deck screen; it reads the deck from its arguments, and posts its requests on
 * the bus and forwards the result events to the subclass while resumed.
 */
public abstract class ExtraDeckFragmentGenerated extends FragmentBase {
    private static final String TAG = "ExtraDeckFragmentGenerated";

    /**
     * Argument key for the deck; whoever builds the arguments must store the parcelable under this
     * key, or setup leaves deck null.
     */
    protected static final String ARG_DECK = "deck";


    protected DeckLayoutModel deck;

    protected ExtraDeckFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            // Runs after super.setup, and deck stays null when the fragment has no arguments.
            deck = BundleHelper.getParcelable(getArguments(), ARG_DECK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not yet registered, so this never adds a second registration for the
        // same fragment.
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


    public void onEventMainThread(OnCardsInExtraDeckEvent event) {
        HandleOnCardsInExtraDeckEvent(event );
    }

	public abstract void HandleOnCardsInExtraDeckEvent(OnCardsInExtraDeckEvent event);


    protected GetCardsInExtraDeckAction sendGetCardsInExtraDeckAction(String deckId, String language) {
        GetCardsInExtraDeckAction action = new GetCardsInExtraDeckAction(deckId, language);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_extra_deck;
    }
}
