/*
 * Base for the trade helper screen. It adds no bus handling and only supplies the layout resource
 * used for this fragment.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

public abstract class TradeHelperFragmentGenerated extends FragmentBase {
    private static final String TAG = "TradeHelperFragmentGenerated";



    protected TradeHelperFragmentGenerated() {
    }



    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_trade_helper;
    }
}
