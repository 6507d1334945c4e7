package com.cytevo.manager.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.event.OnSyncInProgressEvent;
import com.cytevo.manager.business.work.Sync2WaySendDataWorker2;
import com.cytevo.manager.helper.appauth.AuthStateManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Starts, cancels and restarts the two-way sync: one unique background work
 * (Sync2WaySendDataWorker2) run with fresh tokens of the logged-in user. A sync in progress is
 * marked by the sticky OnSyncInProgressEvent, removed when the work ends.
 */
public class Sync2WayHelper
{
	private static final String TAG = "Sync2WayHelper";
	private static final String WORK_NAME = "Sync2Way";

	/**
	 * Set by startSync2Way, so until a start in this process, cancel skips WorkManager.
	 */
	private static Context appContext;
	/**
	 * Set by cancelSyncIfRunning and consumed by restartSyncIfCancelled; static, so it lasts for
	 * the process.
	 */
	private static boolean cancelled;

	private Sync2WayHelper()
	{
	}

	/**
	 * Starts a sync unless one is already running; false when no user is logged in (nothing to sync).
	 */
	public static boolean startSync2Way(Context context)
	{
		appContext = context.getApplicationContext();
		AuthStateManager authStateManager = AuthStateManager.getInstance(appContext);
		// Without authorization nothing is posted, so no sync counts as running.
		if (!authStateManager.getCurrent().isAuthorized())
			return false;
		// Posted before the token refresh, so the sync already counts as running, and can be
		// cancelled, while tokens are fetched.
		BusHelper.getInstance().postSticky(new OnSyncInProgressEvent(null));
		authStateManager.performActionWithFreshTokens(appContext, false, (accessToken, idToken, ex) ->
		{
			// With a failed refresh the worker only reports the end of the sync.
			Data input = new Data.Builder()
					.putString("SYNC_ACCESS_TOKEN", accessToken)
					.putString("SYNC_ID_TOKEN", idToken)
					.putBoolean("SYNC_AUTH_EXCEPTION", ex != null)
					.build();
			OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(Sync2WaySendDataWorker2.class).setInputData(input).build();
			// KEEP below: while an unfinished sync exists, this request is dropped and the running
			// one is observed instead.
			WorkManager workManager = WorkManager.getInstance(appContext);
			// Observed once the work is enqueued, so the infos are those of this sync (or of the one kept running).
			workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request).getResult().addListener(() ->
			{
				// observeForever must be called on the main thread, hence the main executor for
				// this listener.
				LiveData<List<WorkInfo>> work = workManager.getWorkInfosForUniqueWorkLiveData(WORK_NAME);
				work.observeForever(new Observer<List<WorkInfo>>()
				{
					@Override
					public void onChanged(List<WorkInfo> infos)
					{
						// The marker is removed only when every work under the name has finished
						// (succeeded, failed or cancelled); an empty list also removes it.
						for (WorkInfo info : infos)
							if (!info.getState().isFinished())
								return;
						BusHelper.getInstance().removeSticky(OnSyncInProgressEvent.class);
						// An observeForever observer stays until removed, so it removes itself;
						// each sync registers its own.
						work.removeObserver(this);
					}
				});
			}, ContextCompat.getMainExecutor(appContext));
			LogHelper.getInstance().debug(TAG, "Sync enqueued");
		});
		// True once the refresh has started, before any work is enqueued.
		return true;
	}

	/**
	 * Stops a running sync (the worker stops at its next step) and remembers it for
	 * restartSyncIfCancelled.
	 */
	public static void cancelSyncIfRunning()
	{
		// No marker means nothing runs, so nothing is remembered for a restart.
		if (BusHelper.getInstance().getSticky(OnSyncInProgressEvent.class) == null)
			return;
		cancelled = true;
		// Set even when appContext is null, so the worker still sees the request.
		Sync2WaySendDataWorker2.cancelRequest.set(true);
		if (appContext != null)
			WorkManager.getInstance(appContext).cancelUniqueWork(WORK_NAME);
		LogHelper.getInstance().debug(TAG, "Sync cancelled");
	}

	public static void restartSyncIfCancelled(Context context)
	{
		if (!cancelled)
			return;
		// Reset before restarting, so a start refused for a logged-out user is not tried again on
		// the next call.
		cancelled = false;
		startSync2Way(context);
	}

	/**
	 * Stores the time of the last list sync, formatted for display.
	 */
	public static void ListlastsyncDate(long timeMillis)
	{
		// Short date and time in the device locale's style.
		String date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(timeMillis));
		ManagerPreferencesHelper.getInstance().setDateLastSyncList(date);
	}
}
