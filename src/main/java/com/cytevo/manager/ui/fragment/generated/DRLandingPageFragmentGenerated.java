package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the Dragon Riders landing page screen; it only supplies the layout and does not use the
 * bus.
 */
public abstract class DRLandingPageFragmentGenerated extends FragmentBase {
    private static final String TAG = "DRLandingPageFragmentGenerated";


    protected DRLandingPageFragmentGenerated() {
    }

    /**
     * Only the layout is supplied here; this screen never registers on the bus.
     */
    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_dr_landing_page;
    }
}
