package com.cytevo.manager.helper;

import com.cytevo.appbase.helper.LogHelper;

/**
 * Reports non-fatal errors. Crash reporting has no host here, so reports go to the log, tagged with
 * the current user.
 */
public class FirebaseCrashlyticsHelper
{
	private static final String TAG = "Crashlytics";

	/**
	 * Starts empty, so reports before the first updateUserId carry no user.
	 */
	private static String userId = "";

	private FirebaseCrashlyticsHelper()
	{
	}

	public static void nonFatalException(Throwable throwable)
	{
		LogHelper.getInstance().error(TAG, "Non-fatal exception (user " + userId + ")", throwable);
	}

	/**
	 * Takes the user id (the user hash) from the preferences; empty when logged out.
	 */
	public static void updateUserId()
	{
		String hash = ManagerPreferencesHelper.getInstance().getUserHash();
		// A null hash is stored as "", so reports never show "null".
		userId = hash == null ? "" : hash;
		LogHelper.getInstance().info(TAG, "User id: " + userId);
	}
}
