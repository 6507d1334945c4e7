/*
 * Variant of the inventory screen used when adding to a deck. It stores a deck id and a type in
 * its arguments, reads them back during setup and sends folder taps to the add-to-deck folder list
 * along with both values. Its own layout also turns off the parent's empty-state handling.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.NavigationHelper;

public class InventoryFragmentAddToDeck
        extends InventoryFragment {

    //region Constants
    public static final String TAG = "InventoryFragmentAddToDeck";
    protected static final String ARG_DECKFRIENDLYID = "deckFriendlyId";
    protected static final String ARG_DECK_TYPE = "type";
    //endregion

    //region Varibles
    protected String deckFriendlyId;
    protected String type;
    //endregion

    //region Constructors
    public static InventoryFragmentAddToDeck newInstance(final String deckFriendlyId,
                                                         String type) {
        InventoryFragmentAddToDeck fragment = new InventoryFragmentAddToDeck();
        Bundle args = new Bundle();
        // Values passed through arguments come back when the system recreates the fragment, unlike
        // constructor fields.
        BundleHelper.put(args, ARG_DECKFRIENDLYID, deckFriendlyId);
        BundleHelper.put(args, ARG_DECK_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region Setup
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        if (getArguments() != null) {
            // These are read after super.setup, which already installed the listener. That still
            // works because the lambda reads the fields only when a folder is tapped.
            deckFriendlyId = BundleHelper.getString(getArguments(), ARG_DECKFRIENDLYID);
            type = BundleHelper.getString(getArguments(), ARG_DECK_TYPE);
        }
    }

    @Override
    protected void setupClickListener() {
        navigateToFolderListener = (folderLayoutModel) -> NavigationHelper.getInstance()
                .navigateToFolderListAddToDeckFragment(getAppCompatActivity(),
                        folderLayoutModel,
                        deckFriendlyId,
                        type);
    }
    //endregion

    //region Getters and Setters
    @Override
    protected int getMainLayoutRes() {
        // A layout other than fragment_inventory, so HandleOnFoldersEvent skips the empty-state
        // views here.
        return R.layout.fragment_inventory_add_to_deck;
    }
    //endregion
}
