/*
 * Card search used to pick a card for a new alert. It reuses the base search layout and hides the
 * advanced search button. When a result is tapped, it closes the keyboard and opens the add-alert
 * screen with that card's layout id.
 */
package com.cytevo.manager.ui.fragment;

import android.view.View;

import com.cytevo.manager.R;

/**
 * Text search used to pick a card for a new alert.
 */
public class TextSearchAlertCardFragment extends TextSearchBaseFragment {
    public final static String TAG = "TextSearchAlertFragment";


    public static TextSearchAlertCardFragment newInstance() {
        return new TextSearchAlertCardFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_text_search_base;
    }

    protected void additionalSetup() {
        advSearchFab.setVisibility(View.GONE);
    }

    @Override
    protected void setupItemClickListener() {
        searchListener = cardResultModel -> {
            // The keyboard is hidden first so it does not stay open over the add-alert screen.
            hideKeyBoard();
            navigationHelper.navigateToAddAlertCardFragment(getAppCompatActivity(), cardResultModel.getLayoutId());
        };
    }

    @Override
    protected void setupAdvancedSearchListener() {

    }

    @Override
    protected void additionalRecyclerviewSetup() {

    }
}
