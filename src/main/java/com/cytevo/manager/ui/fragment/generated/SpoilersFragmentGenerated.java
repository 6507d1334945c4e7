/*
 * Base for the spoilers screen. It adds no bus handling and only names the layout resource used
 * for this fragment.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

public abstract class SpoilersFragmentGenerated extends FragmentBase {
    private static final String TAG = "SpoilersFragmentGenerated";



    protected SpoilersFragmentGenerated() {
    }



    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_spoilers;
    }
}
