package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;

/**
 * Text search used to pick a card for a deck, given by its friendly id, and the deck part (a
 * DeckCardTypeEnumServiceEnum name) the card goes to; the chosen card opens the add screen.
 */
public class TextSearchDeckFragment extends CardPickTextSearchFragment {
    public final static String TAG = "TextSearchDeckFragment";
    private static final String ARG_DECK_FRIENDLY_ID = "deckFriendlyId";
    private static final String ARG_DECK_TYPE = "type";

    private String deckFriendlyId;
    private String type;

    public static TextSearchDeckFragment newInstance(String deckFriendlyId, String type) {
        TextSearchDeckFragment fragment = new TextSearchDeckFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_DECK_FRIENDLY_ID, deckFriendlyId);
        BundleHelper.put(args, ARG_DECK_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void additionalSetup() {
        // Both values are read after the base setup and passed on unchanged to the add screen.
        deckFriendlyId = BundleHelper.getString(getArguments(), ARG_DECK_FRIENDLY_ID);
        type = BundleHelper.getString(getArguments(), ARG_DECK_TYPE);
    }

    @Override
    protected void onCardChosen(long layoutId) {
        // Deck cards go through the inventory add screen, with the deck id and deck part as extra
        // arguments.
        navigationHelper.navigateToInventoryAddCardFragment(getAppCompatActivity(), layoutId, deckFriendlyId, type);
    }
}
