/*
 * Base for the subscription screen. It adds no bus handling and only names the layout resource
 * used for this fragment.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

public abstract class SubscriptionFragmentGenerated extends FragmentBase {
    private static final String TAG = "SubscriptionFragmentGenerated";



    protected SubscriptionFragmentGenerated() {
    }



    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_subscription;
    }
}
