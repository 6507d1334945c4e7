/*
 * Onboarding step that hides the bottom navigation and, when the start button is tapped, makes
 * sure the camera permission has been asked for before opening the scan screen. If the permission
 * is already granted it navigates straight away. Otherwise it requests the permission and
 * navigates from onRequestPermissionsResult once the system answers, or immediately if the request
 * throws.
 */
package com.cytevo.manager.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.fragment.generated.OnboardingScanFragmentGenerated;
import com.google.android.material.button.MaterialButton;

public class OnboardingScanFragment extends OnboardingScanFragmentGenerated {

    public static final String TAG = "OnboardingScanFragment";
    /**
     * Request code that links the permission request to its result callback.
     */
    private final int PERMISSION_CAMERA = 1;
    public static OnboardingScanFragment newInstance() {
        return new OnboardingScanFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setBottomNavigationViewVisibility(false);
        setupViews();
    }

    private void setupViews() {
        MaterialButton bt = getView().findViewById(R.id.bt_start);

        bt.setOnClickListener(view -> {
            checkCameraPermission();
        });
    }

    private void checkCameraPermission(){
        if (ActivityCompat.checkSelfPermission(getAppCompatActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            navigationHelper.navigateToScanFragment(getAppCompatActivity());
        } else {
            try{
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            } catch (Exception e){
                navigationHelper.navigateToScanFragment(getAppCompatActivity());
            }
        }
    }

    /**
     * Navigates for any answer to this request code, whether granted or denied, because
     * grantResults is never read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA) {
            navigationHelper.navigateToScanFragment(getAppCompatActivity());
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

}
