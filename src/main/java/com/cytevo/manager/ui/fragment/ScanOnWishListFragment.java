/*
 * Scanner variant for the wish list. It hides the bottom navigation if it is shown, removes the
 * scan layout's padding, skips the toolbar menu, and sends the scanned id to the
 * add-wish-list-card screen.
 */
package com.cytevo.manager.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.cytevo.manager.R;

public class ScanOnWishListFragment extends ScanFragment {
    public static final String TAG = "ScanOnWishListFragment";

    public static ScanOnWishListFragment newInstance() {
        return new ScanOnWishListFragment();
    }

    @Override
    protected void additionalSetup() {
        // Only a visible bar is hidden; one that is already gone or invisible keeps its state.
        if (getBottomNavigationView().getVisibility() == View.VISIBLE)
            getBottomNavigationView().setVisibility(View.GONE);
        FrameLayout parentFrameLayout = (FrameLayout) getView().findViewById(R.id.scan_frame_layout);
        parentFrameLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void setupScanListener() {
        scanListener = id -> navigationHelper.navigateAddWishListCardFragment(getAppCompatActivity(), id);
    }

    @Override
    protected void setupToolbar() {

    }

}
