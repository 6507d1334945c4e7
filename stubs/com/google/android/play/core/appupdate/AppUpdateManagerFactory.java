// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

/**
 * Creates the update manager. Without a Play Store there is never an update: the info says no update
 * is available, no flow starts and nothing is ever downloaded, so no listener is kept or called.
 */
public final class AppUpdateManagerFactory
{
	private AppUpdateManagerFactory()
	{
	}

	public static AppUpdateManager create(Context context)
	{
		return new AppUpdateManager()
		{
			@Override
			public Task<AppUpdateInfo> getAppUpdateInfo()
			{
				return Task.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
			}

			@Override
			public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType, Activity activity,
					int requestCode)
			{
				return false;
			}

			@Override
			public Task<Void> completeUpdate()
			{
				return Task.forException(new IllegalStateException("No update has been downloaded"));
			}

			@Override
			public void registerListener(InstallStateUpdatedListener listener)
			{
			}

			@Override
			public void unregisterListener(InstallStateUpdatedListener listener)
			{
			}
		};
	}
}
