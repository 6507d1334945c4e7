/*
 * Backs the card detail holder screen. setup reads a layout id and a card friendly id from the
 * fragment arguments into protected fields. Three send methods post header info, detail list card
 * and expansion price requests on the bus. Only the header info result is received here, through
 * onEventMainThread, which hands it to the subclass's HandleOnHeaderInfoEvent. Bus registration
 * spans onResume to onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInDetailListsAction;
import com.cytevo.manager.business.action.GetExpansionsPricesAction;
import com.cytevo.manager.business.action.GetHeaderInfoAction;
import com.cytevo.manager.business.event.OnHeaderInfoEvent;

/**
 * Base for the card detail holder screen; it reads the layoutId and cardFriendlyId from its
 * arguments, and posts its requests on the bus and forwards the result events to the subclass while
 * resumed.
 */
public abstract class CardDetailHolderFragmentGenerated extends FragmentBase {
    private static final String TAG = "CardDetailHolderFragmentGenerated";

    protected static final String ARG_LAYOUT_ID = "layoutId";
    protected static final String ARG_CARD_FRIENDLY_ID = "cardFriendlyId";


    /**
     * Boxed so it can be null. It stays null when the arguments lack the key or are missing
     * altogether.
     */
    protected Long layoutId;
    protected String cardFriendlyId;

    protected CardDetailHolderFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        // Base setup runs first, before any argument is read.
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 for an absent key, so containsKey is checked first to tell
            // a missing id from 0. For example, no layoutId key gives null, and a stored 7 gives
            // 7.
            layoutId = getArguments().containsKey(ARG_LAYOUT_ID) ? getArguments().getLong(ARG_LAYOUT_ID) : null;
            cardFriendlyId = BundleHelper.getString(getArguments(), ARG_CARD_FRIENDLY_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not already registered, so a repeated onResume adds no second
        // registration.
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


    public void onEventMainThread(OnHeaderInfoEvent event) {
        HandleOnHeaderInfoEvent(event );
    }

	public abstract void HandleOnHeaderInfoEvent(OnHeaderInfoEvent event);


    protected GetHeaderInfoAction sendGetHeaderInfoAction(long userId) {
        GetHeaderInfoAction action = new GetHeaderInfoAction(userId);
        busHelper.post(action);
        return action;
    }

    protected GetCardsInDetailListsAction sendGetCardsInDetailListsAction(long expansionId, String expansionLanguage) {
        GetCardsInDetailListsAction action = new GetCardsInDetailListsAction(expansionId, expansionLanguage);
        busHelper.post(action);
        return action;
    }

    protected GetExpansionsPricesAction sendGetExpansionsPricesAction(long expansionId, int gameId) {
        GetExpansionsPricesAction action = new GetExpansionsPricesAction(expansionId, gameId);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_card_detail_holder;
    }
}
