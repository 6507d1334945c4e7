package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * Base for the adv search legality screen; it only supplies the layout and does not use the bus.
 */
public abstract class AdvSearchLegalityFragmentGenerated extends FragmentBase {
    private static final String TAG = "AdvSearchLegalityFragmentGenerated";


    protected AdvSearchLegalityFragmentGenerated() {
    }

    /**
     * Supplies this screen's layout to FragmentBase; with no onResume override, this class never
     * registers on the bus.
     */
    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_legality;
    }
}
