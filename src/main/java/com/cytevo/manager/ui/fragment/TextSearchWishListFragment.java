package com.cytevo.manager.ui.fragment;

import com.cytevo.manager.R;

/**
 * Text search used to pick a card for the wish list.
 */
public class TextSearchWishListFragment extends TextSearchBaseFragment {
    public final static String TAG = "TextSearchWishListFragment";

    public static TextSearchWishListFragment newInstance() {
        return new TextSearchWishListFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_text_search_base;
    }

    @Override
    protected void additionalSetup() {
    }

    @Override
    protected void setupItemClickListener() {
        searchListener = card -> onCardChosen(card.getLayoutId());
    }

    @Override
    protected void setupAdvancedSearchListener() {
        advancedSearchListener = this::onCardChosen;
    }

    @Override
    protected void additionalRecyclerviewSetup() {

    }

    private void onCardChosen(long layoutId) {
        hideKeyBoard();
        navigationHelper.navigateAddWishListCardFragment(getAppCompatActivity(), layoutId);
    }
}
