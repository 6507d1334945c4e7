/*
 * Backs the edit deck screen. setup reads the DeckLayoutModel stored under the deckLayout key, and
 * sendEditDeckAction posts an edit request built from a model the caller supplies. The fragment
 * registers on the bus in onResume and unregisters in onPause, but declares no event handlers of
 * its own.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.EditDeckAction;
import com.cytevo.manager.business.model.DeckLayoutModel;

/**
 * Base for the edit deck screen; it reads the deckLayout from its arguments, and posts its requests
 * on the bus.
 */
public abstract class EditDeckFragmentGenerated extends FragmentBase {
    private static final String TAG = "EditDeckFragmentGenerated";

    protected static final String ARG_DECK_LAYOUT = "deckLayout";


    /**
     * Null when no arguments were given. sendEditDeckAction takes its model as a parameter, not
     * from this field.
     */
    protected DeckLayoutModel deckLayout;

    protected EditDeckFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            deckLayout = BundleHelper.getParcelable(getArguments(), ARG_DECK_LAYOUT);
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
     * Returns the posted action so the caller can keep a reference to it.
     */
    protected EditDeckAction sendEditDeckAction(DeckLayoutModel deckLayoutModel) {
        EditDeckAction action = new EditDeckAction(deckLayoutModel);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_edit_deck;
    }
}
