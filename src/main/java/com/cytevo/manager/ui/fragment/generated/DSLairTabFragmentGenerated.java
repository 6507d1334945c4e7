package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the DS lair tab screen; it only supplies the layout and does not use the bus.
 */
public abstract class DSLairTabFragmentGenerated extends FragmentBase {
    private static final String TAG = "DSLairTabFragmentGenerated";


    protected DSLairTabFragmentGenerated() {
    }

    /**
     * Only the layout is supplied; this screen does not register on the bus.
     */
    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_ds_lair_tab;
    }
}
