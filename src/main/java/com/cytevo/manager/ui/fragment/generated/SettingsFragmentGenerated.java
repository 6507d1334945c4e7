/*
 * Base for the settings screen whose only job is to name the layout resource that FragmentBase
 * uses for this fragment.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

public abstract class SettingsFragmentGenerated extends FragmentBase {
    private static final String TAG = "SettingsFragmentGenerated";



    protected SettingsFragmentGenerated() {
    }



    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_settings;
    }
}
