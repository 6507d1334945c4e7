package com.cytevo.manager.helper;

import android.content.Context;

import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.business.repository.CardRepository;

import java.io.File;
import java.util.Date;

/**
 * Backs up the logged-in user's local database to blob storage (AzureStorageHelper, endpoint from
 * the settings) once; the date of the upload is kept in "database_last_upload_date", and clearing
 * it (as a full re-download does) makes the next start upload again.
 */
public class DatabaseUploadHelper
{
	private static final String TAG = "DatabaseUploadHelper";
	private static final String LAST_UPLOAD_DATE = "database_last_upload_date";

	private DatabaseUploadHelper()
	{
	}

	/**
	 * Starts the upload on a background thread when a user is logged in, the user's database exists
	 * and it has not been uploaded yet.
	 */
	public static void uploadIfNeeded(Context appContext)
	{
		// Any stored date means the backup is done; only an empty or cleared value lets it run
		// again.
		if (!StringHelper.isNullOrEmpty(PreferencesHelper.getPreferences(appContext, LAST_UPLOAD_DATE, "")))
			return;
		String userName = ManagerPreferencesHelper.getInstance().getProfileUsername();
		String userHash = ManagerPreferencesHelper.getInstance().getUserHash();
		if (StringHelper.isNullOrEmpty(userName) || StringHelper.isNullOrEmpty(userHash))
			return;
		// Each user has a database file of their own, named by the repository's base name followed
		// by the user name.
		File database = appContext.getDatabasePath(CardRepository.DATABASE_NAME + userName);
		if (!database.isFile())
			return;
		new Thread(() ->
		{
			if (AzureStorageHelper.uploadDatabaseBackup(userHash, database))
			{
				// The date is stored only after a successful upload, so a failed attempt is
				// retried on the next call.
				PreferencesHelper.setPreferences(appContext, LAST_UPLOAD_DATE, DateHelper.formatDate(new Date()));
				LogHelper.getInstance().info(TAG, "Database backup uploaded");
			}
		}, TAG).start();
	}
}
