package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the Dragon Riders home screen; it only supplies the layout and does not use the bus.
 */
public abstract class DRHomeFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRHomeFragmentGenerated";


    protected DRHomeFragmentGenerated() {
    }

    /**
     * Only the layout is supplied; this screen does not register on the bus.
     */
    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_home;
    }
}
