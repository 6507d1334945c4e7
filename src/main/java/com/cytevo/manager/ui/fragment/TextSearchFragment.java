package com.cytevo.manager.ui.fragment;

/**
 * General card search: a chosen card (from the list or the advanced search) opens its detail.
 */
public class TextSearchFragment extends CardPickTextSearchFragment {
    public final static String TAG = "TextSearchFragment";

    public static TextSearchFragment newInstance() {
        return new TextSearchFragment();
    }

    @Override
    protected void additionalSetup() {
    }

    @Override
    protected void onCardChosen(long layoutId) {
        // The last argument is null, so the detail opens from the layout id alone.
        navigationHelper.navigateToCardDetailHolderFragment(getAppCompatActivity(), layoutId, null);
    }
}
