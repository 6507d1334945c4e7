package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the activity screen; it only supplies the layout and does not use the bus.
 */
public abstract class ActivityFragmentGenerated extends FragmentBase {
    private static final String TAG = "ActivityFragmentGenerated";


    /**
     * The constructor is protected, so only subclasses are ever created.
     */
    protected ActivityFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_activity;
    }
}
