/*
 * Scanner variant for picking a card for an alert. It hides the bottom navigation, removes the
 * scan layout's padding, skips the toolbar menu, and sends the scanned id to the add-alert-card
 * screen.
 */
package com.cytevo.manager.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.cytevo.manager.R;

public class ScanOnAlertCardFragment extends ScanFragment {
    public static final String TAG = "ScanOnAlertCardFragment";

    public static ScanOnAlertCardFragment newInstance() {
        return new ScanOnAlertCardFragment();
    }

    @Override
    protected void additionalSetup() {
        getBottomNavigationView().setVisibility(View.GONE);
        FrameLayout parentFrameLayout = (FrameLayout) getView().findViewById(R.id.scan_frame_layout);
        parentFrameLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void setupScanListener() {
        scanListener = id -> navigationHelper.navigateToAddAlertCardFragment(getAppCompatActivity(), id);
    }

    @Override
    protected void setupToolbar() {

    }
}
