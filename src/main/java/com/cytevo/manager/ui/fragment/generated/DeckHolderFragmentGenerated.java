/*
 * Backs the deck holder screen. setup reads a DeckLayoutModel from the arguments, and
 * onEventMainThread forwards each OnDeleteDeckCardResponseEvent to the subclass's abstract
 * handler. The class posts no requests of its own, and it is registered on the bus only between
 * onResume and onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnDeleteDeckCardResponseEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;

/**
 * Base for the deck holder screen; it reads the deck from its arguments, and forwards the result
 * events to the subclass while resumed.
 */
public abstract class DeckHolderFragmentGenerated extends FragmentBase {
    private static final String TAG = "DeckHolderFragmentGenerated";

    protected static final String ARG_DECK = "deck";


    /**
     * Null when the fragment was created without arguments.
     */
    protected DeckLayoutModel deck;

    protected DeckHolderFragmentGenerated() {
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

        // The guard keeps a repeated onResume from registering twice.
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
     * Called for each OnDeleteDeckCardResponseEvent delivered while registered; it only forwards
     * to the subclass.
     */
    public void onEventMainThread(OnDeleteDeckCardResponseEvent event) {
        HandleOnDeleteDeckCardResponseEvent(event );
    }

	public abstract void HandleOnDeleteDeckCardResponseEvent(OnDeleteDeckCardResponseEvent event);

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_deck_holder;
    }
}
