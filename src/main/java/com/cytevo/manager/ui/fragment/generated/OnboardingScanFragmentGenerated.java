package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the onboarding scan screen; it only supplies the layout and does not use the bus.
 */
public abstract class OnboardingScanFragmentGenerated extends FragmentBase {
    private static final String TAG = "OnboardingScanFragmentGenerated";


    protected OnboardingScanFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        // Layout resource for this screen; this base reads no arguments and handles no events.
        return R.layout.fragment_onboarding_scan;
    }
}
