package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the pre subscription screen; it only supplies the layout and does not use the bus.
 */
public abstract class PreSubscriptionFragmentGenerated extends FragmentBase {
    private static final String TAG = "PreSubscriptionFragmentGenerated";


    protected PreSubscriptionFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        // Layout resource for this screen; this base reads no arguments and handles no events.
        return R.layout.fragment_pre_subscription;
    }
}
