/*
 * Base for the scan screen that supplies its layout and posts deck-card actions on the shared bus.
 * It registers with the bus from onResume to onPause but declares no event handlers of its own, so
 * any handling of results belongs in subclasses.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.GetLayoutAndGameCardIdsAction;

public abstract class ScanFragmentGenerated extends FragmentBase {
    private static final String TAG = "ScanFragmentGenerated";



    protected ScanFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checking first keeps the same fragment from being registered twice when onResume runs
        // again without a matching pause.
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
     * Builds the action from the card, posts it, and returns that same instance so the caller can
     * keep it after posting.
     */
    protected AddDeckCardOrUpdateQuantityAction sendAddDeckCardOrUpdateQuantityAction(DeckCardModel card) {
        AddDeckCardOrUpdateQuantityAction action = new AddDeckCardOrUpdateQuantityAction(card);
        busHelper.post(action);
        return action;
    }

    protected GetLayoutAndGameCardIdsAction sendGetLayoutAndGameCardIdsAction(long deckId) {
        GetLayoutAndGameCardIdsAction action = new GetLayoutAndGameCardIdsAction(deckId);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_scan;
    }
}
