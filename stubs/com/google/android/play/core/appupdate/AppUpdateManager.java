// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * Checks for, downloads and installs updates of the app from the store.
 */
public interface AppUpdateManager
{
	Task<AppUpdateInfo> getAppUpdateInfo();

	boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType, Activity activity, int requestCode)
			throws IntentSender.SendIntentException;

	Task<Void> completeUpdate();

	void registerListener(InstallStateUpdatedListener listener);

	void unregisterListener(InstallStateUpdatedListener listener);
}
