package com.cytevo.manager.ui.fragment;

/**
 * Text search used to pick a card for the wish list.
 */
public class TextSearchWishListFragment extends CardPickTextSearchFragment {
    public final static String TAG = "TextSearchWishListFragment";

    public static TextSearchWishListFragment newInstance() {
        return new TextSearchWishListFragment();
    }

    @Override
    protected void additionalSetup() {
    }

    @Override
    protected void onCardChosen(long layoutId) {
        // Only the layout id is needed; the wish list add screen takes no folder or deck.
        navigationHelper.navigateAddWishListCardFragment(getAppCompatActivity(), layoutId);
    }
}
