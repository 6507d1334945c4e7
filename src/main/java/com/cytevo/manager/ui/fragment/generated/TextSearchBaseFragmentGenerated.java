/*
 * Base for a text card search that posts actions on the bus. These are queries with a game and a
 * sort, adds or quantity updates of deck cards, and requests for a deck's layout and game card
 * ids. Query events go to the subclass handler while the fragment is registered between onResume
 * and onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.GetCardsQueryAction;
import com.cytevo.manager.business.action.GetLayoutAndGameCardIdsAction;
import com.cytevo.manager.business.event.OnCardsQueryEvent;

public abstract class TextSearchBaseFragmentGenerated extends FragmentBase {
    private static final String TAG = "TextSearchBaseFragmentGenerated";



    protected TextSearchBaseFragmentGenerated() {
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
     * Hands the query event straight to the subclass handler.
     */
    public void onEventMainThread(OnCardsQueryEvent event) {
        HandleOnCardsQueryEvent(event );
    }

	public abstract void HandleOnCardsQueryEvent(OnCardsQueryEvent event);



    /**
     * All three arguments go into the action unchanged, with the sort passed as a string rather
     * than a typed value.
     */
    protected GetCardsQueryAction sendGetCardsQueryAction(String text, int gameId, String sort) {
        GetCardsQueryAction action = new GetCardsQueryAction(text, gameId, sort);
        busHelper.post(action);
        return action;
    }

    /**
     * Follows the same pattern as the other senders: build the action, post it, and return the
     * same instance.
     */
    protected AddDeckCardOrUpdateQuantityAction sendAddDeckCardOrUpdateQuantityAction(DeckCardModel card) {
        AddDeckCardOrUpdateQuantityAction action = new AddDeckCardOrUpdateQuantityAction(card);
        busHelper.post(action);
        return action;
    }

    /**
     * Takes the deck id as a long, unlike the String ids used by some other actions in this
     * package.
     */
    protected GetLayoutAndGameCardIdsAction sendGetLayoutAndGameCardIdsAction(long deckId) {
        GetLayoutAndGameCardIdsAction action = new GetLayoutAndGameCardIdsAction(deckId);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_text_search_base;
    }
}
