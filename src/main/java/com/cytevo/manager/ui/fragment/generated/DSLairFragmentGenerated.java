package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the DS lair screen; it only supplies the layout and does not use the bus.
 */
public abstract class DSLairFragmentGenerated extends FragmentBase {
    private static final String TAG = "DSLairFragmentGenerated";


    protected DSLairFragmentGenerated() {
    }

    /**
     * Only the layout is supplied; this screen does not register on the bus.
     */
    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_ds_lair;
    }
}
