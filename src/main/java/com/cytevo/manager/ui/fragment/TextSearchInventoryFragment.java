/*
 * Carries a folder's friendly id from newInstance, through the arguments, into additionalSetup.
 * onCardChosen then passes it, with the chosen card's layout id, to the add card screen.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;

/**
 * Text search used to pick a card to add to an inventory folder, given by its friendly id.
 */
public class TextSearchInventoryFragment extends CardPickTextSearchFragment {
    public final static String TAG = "TextSearchInventoryFragment";
    private static final String ARG_FOLDER_FRIENDLY_ID = "folderFriendlyId";

    /**
     * Null until additionalSetup reads it from the arguments.
     */
    private String folderFriendlyId;

    public static TextSearchInventoryFragment newInstance(String folderFriendlyId) {
        TextSearchInventoryFragment fragment = new TextSearchInventoryFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_FOLDER_FRIENDLY_ID, folderFriendlyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void additionalSetup() {
        folderFriendlyId = BundleHelper.getString(getArguments(), ARG_FOLDER_FRIENDLY_ID);
    }

    @Override
    protected void onCardChosen(long layoutId) {
        // The folder id goes on unchanged; this relies on additionalSetup having run first.
        navigationHelper.navigateToAddCardFragment(getAppCompatActivity(), layoutId, folderFriendlyId);
    }
}
