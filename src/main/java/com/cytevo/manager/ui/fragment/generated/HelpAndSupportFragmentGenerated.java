package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the help and support screen; it only supplies the layout and does not use the bus.
 */
public abstract class HelpAndSupportFragmentGenerated extends FragmentBase {
    private static final String TAG = "HelpAndSupportFragmentGenerated";


    protected HelpAndSupportFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        // Layout resource for this screen; this base reads no arguments and handles no events.
        return R.layout.fragment_help_and_support;
    }
}
