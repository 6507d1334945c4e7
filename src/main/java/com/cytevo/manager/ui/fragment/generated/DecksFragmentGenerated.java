/*
 * Backs the decks screen, which only listens. onEventMainThread hands each OnCardsInDeckEvent to
 * the subclass's abstract handler. The fragment is on the bus only between onResume and onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;

/**
 * Base for the decks screen; it forwards the result events to the subclass while resumed.
 */
public abstract class DecksFragmentGenerated extends FragmentBase {
    private static final String TAG = "DecksFragmentGenerated";


    protected DecksFragmentGenerated() {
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
     * This class posts nothing, so every event received here was posted from outside it.
     */
    public void onEventMainThread(OnCardsInDeckEvent event) {
        HandleOnCardsInDeckEvent(event );
    }

	public abstract void HandleOnCardsInDeckEvent(OnCardsInDeckEvent event);

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_decks;
    }
}
