/*
 * Scanner variant for adding scanned cards to an inventory folder. It reads the folder friendly id
 * from the arguments, hides the bottom navigation, removes the scan layout's padding and skips the
 * toolbar menu. A scan opens the add-card screen with the layout id and that folder id.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;

public class ScanOnInventoryFragment extends ScanFragment {
    public static final String TAG = "ScanOnInventoryFragment";
    private static final String ARG_FOLDER_FRIENDLY_ID = "folderFriendlyId";

    private String folderFriendlyId;

    public static ScanOnInventoryFragment newInstance(String folderFriendlyId) {
        ScanOnInventoryFragment fragment = new ScanOnInventoryFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_FOLDER_FRIENDLY_ID, folderFriendlyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void additionalSetup() {
        setBottomNavigationViewVisibility(false);
        // Without arguments folderFriendlyId stays null and is passed on as null when a scan
        // happens.
        if (getArguments() != null)
            folderFriendlyId = BundleHelper.getString(getArguments(), ARG_FOLDER_FRIENDLY_ID);

        FrameLayout parentFrameLayout = (FrameLayout) getView().findViewById(R.id.scan_frame_layout);
        parentFrameLayout.setPadding(0, 0, 0, 0);

    }

    @Override
    protected void setupScanListener() {
        // The id reported by the base scanner is forwarded as the layout id together with the
        // folder.
        scanListener = layoutId -> navigationHelper.navigateToAddCardFragment(getAppCompatActivity(), layoutId, folderFriendlyId);
    }

    @Override
    protected void setupToolbar() {

    }

}
