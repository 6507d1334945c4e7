/*
 * Shows the app's About screen: setup hides the bottom navigation bar, makes the toolbar's
 * navigation icon act as Back, and writes the installed package's version name, prefixed with "v",
 * into the version label.
 */
package com.cytevo.manager.ui.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.ui.fragment.generated.AboutFragmentGenerated;

public class AboutFragment extends AboutFragmentGenerated {

    public static final String TAG = "AboutFragment";

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);

        setupToolbar();

        TextView tvVersion = getView().findViewById(R.id.tv_version_name);

        PackageInfo pInfo;

        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            pInfo = getAppCompatActivity().getPackageManager().getPackageInfo(getAppCompatActivity().getPackageName(), 0);

            tvVersion.setText("v" + pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the label keeps its layout text and the exception is reported
            // to Crashlytics as non-fatal instead of crashing the screen.
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
