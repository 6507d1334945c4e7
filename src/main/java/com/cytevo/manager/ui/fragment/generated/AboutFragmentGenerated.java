package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the about screen; it only supplies the layout and does not use the bus.
 */
public abstract class AboutFragmentGenerated extends FragmentBase {
    private static final String TAG = "AboutFragmentGenerated";


    /**
     * The constructor is protected, so only subclasses are ever created.
     */
    protected AboutFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_about;
    }
}
