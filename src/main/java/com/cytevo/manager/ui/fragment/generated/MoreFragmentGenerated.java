package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the more screen; it only supplies the layout and does not use the bus.
 */
public abstract class MoreFragmentGenerated extends FragmentBase {
    private static final String TAG = "MoreFragmentGenerated";


    protected MoreFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        // Layout resource for this screen; this base handles no events.
        return R.layout.fragment_more;
    }
}
