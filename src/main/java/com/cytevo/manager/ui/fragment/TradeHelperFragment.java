package com.cytevo.manager.ui.fragment;

import com.cytevo.manager.ui.fragment.generated.TradeHelperFragmentGenerated;

/**
 * Trade helper screen; its generated base supplies the layout and nothing feeds it data.
 */
public class TradeHelperFragment extends TradeHelperFragmentGenerated {
    public static final String TAG = "TradeHelperFragment";

    /**
     * No arguments are set, since the screen reads none.
     */
    public static TradeHelperFragment newInstance() {
        return new TradeHelperFragment();
    }
}
