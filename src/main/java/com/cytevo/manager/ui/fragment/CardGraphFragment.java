package com.cytevo.manager.ui.fragment;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Price graph screen. No manager answers graph data requests, so it only shows that there is no
 * price history.
 */
public class CardGraphFragment extends FragmentBase {
    public static final String TAG = "CardGraphFragment";

    public static CardGraphFragment newInstance() {
        return new CardGraphFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        // Only the layout is supplied and nothing is loaded, so the layout alone shows the empty
        // state.
        return R.layout.fragment_card_graph;
    }
}
