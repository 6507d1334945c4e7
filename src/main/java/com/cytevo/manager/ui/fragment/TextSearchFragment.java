package com.cytevo.manager.ui.fragment;

import com.cytevo.manager.R;

/**
 * General card search: a chosen card (from the list or the advanced search) opens its detail.
 */
public class TextSearchFragment extends TextSearchBaseFragment {
    public final static String TAG = "TextSearchFragment";

    public static TextSearchFragment newInstance() {
        return new TextSearchFragment();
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
        navigationHelper.navigateToCardDetailHolderFragment(getAppCompatActivity(), layoutId, null);
    }
}
