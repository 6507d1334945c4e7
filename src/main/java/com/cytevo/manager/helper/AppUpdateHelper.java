/*
 * Uses Play In-App Updates to offer an update, choosing the immediate type when the installed
 * version is below a minimum from Remote Config and the flexible type otherwise. The constructor
 * registers an install state listener. Once a flexible download finishes, that listener shows a
 * snackbar whose action completes the install. The context passed in must be an Activity, because
 * it is cast and used both to start the update flow and to find the snackbar's view.
 */
package com.cytevo.manager.helper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppUpdateHelper {

    public static final String MIN_APP_VERSION = "min_app_version";

    private static final String TAG = "AppUpdateHelper";
    /**
     * The update flow's result comes back to the activity with this request code.
     */
    private static final int MY_REQUEST_CODE = 2399;

    private Context context;
    private Activity activity;

    private AppUpdateManager appUpdateManager;
    private Task<AppUpdateInfo> appUpdateInfoTask;

    // Create a listener to track request state updates.
    private InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            LogHelper.getInstance().info("Downloaded", "App Downloaded");
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            updateComplete();
        } else if (state.installStatus() == InstallStatus.INSTALLED){
            LogHelper.getInstance().info("Installed", "App Installed");
        }
    };

    public AppUpdateHelper(Context context) {
        this.activity = (Activity) context;
        this.context = context;
        appUpdateManager = AppUpdateManagerFactory.create(context);
        // The listener stays registered until the snackbar action unregisters it.
        appUpdateManager.registerListener(listener);
    }

    public void checkVersionWithFirebase(){
        String min_build_version = FirebaseRemoteConfig.getInstance().getString(MIN_APP_VERSION);
        String installed_build_version = getAppVersion(context);
        // Example: a minimum of "2.10" against an installed "2.9" compares 10 with 9 and returns
        // 1, so the update is IMMEDIATE; equal versions get FLEXIBLE.
        if(versionCompare(min_build_version,installed_build_version) > 0){
            checkForUpdates(AppUpdateType.IMMEDIATE);
        } else {
            checkForUpdates(AppUpdateType.FLEXIBLE);
        }
    }

    private String getAppVersion(Context context){
        String result = "";
        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // Strips letters and hyphens, so "2.5.1-beta" becomes "2.5.1".
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, "" is returned.
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    private int versionCompare(String str1, String str2)
    {
        // Compares dot-separated numeric parts from left to right and returns 1 when str1 is
        // higher, -1 when lower and 0 when equal; a missing part counts as 0, so "1.2" equals
        // "1.2.0".
        int vnum1 = 0, vnum2 = 0;

        // taking current index of str1
        // and str2
        for (int i = 0, j = 0; (i < str1.length()
                || j < str2.length()); ) {
            // Store current digits of str1
            // and str2
            while (i < str1.length() && str1.charAt(i) != '.') {
                // Builds the number digit by digit: "12" gives 1*10+2 = 12.
                vnum1 = vnum1 * 10 + (str1.charAt(i) - '0');
                i++;
            }
            while (j < str2.length() && str2.charAt(j) != '.') {
                vnum2 = vnum2 * 10 + (str2.charAt(j) - '0');
                j++;
            }
            if (vnum1 > vnum2)
                return 1;
            if (vnum2 > vnum1)
                return -1;
            // if equal, reset variables and
            // go for next numeric part
            vnum1 = vnum2 = 0;
            // Steps past the dot; moving past the end is harmless because the loop tests both
            // bounds.
            i++;
            j++;
        }
        return 0;
    }

    //check for updates
    public void checkForUpdates(int updateType) {
        // The update info is queried afresh on every call.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Goes on only when Play reports an update and allows the requested type;
                // otherwise nothing happens.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                    // Request the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                updateType,
                                activity,
                                MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        FirebaseCrashlyticsHelper.nonFatalException(e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void updateComplete(){
        try {
            // Needs fragment_container in the activity's layout; any exception is reported
            // instead.
            final Snackbar snackbar = Snackbar.make(
                    activity.findViewById(R.id.fragment_container), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            // completeUpdate restarts the app to install the downloaded update.
            snackbar.setAction("RESTART", view -> {
                // Triggers the completion of the update of the app for the flexible flow.
                appUpdateManager.completeUpdate();
                appUpdateManager.unregisterListener(listener);
            });

            snackbar.show();
        }
        catch(Exception ex)
        {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
        }
    }
}
