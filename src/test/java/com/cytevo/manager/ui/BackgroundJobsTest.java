/*
 * Drives three background paths from a launched MainActivity and checks each one from outside. The
 * uploaded database blob is fetched back over HTTP. The UserDevice table and a preference are read
 * after a failed FCM token request. The notification posted by the messaging service is read from
 * the shadow NotificationManager. Both notification tests look up notification 1000 and take the
 * intent saved in its content PendingIntent, which is what a tap would send.
 */
package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.CytevoFirebaseMessagingService;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.AlertListFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Background jobs of the start: database backup upload, device registration, push notification to the alert list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BackgroundJobsTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void nextStartAfterSignInUploadsTheUsersDatabaseToBlobStorage() throws Exception
	{
		MainActivity main = StartTest.launch();
		Context context = RuntimeEnvironment.getApplication();
		// Signs in through the rule directly rather than through the login screens.
		StandInServerRule.signIn(context);
		// The profile (More header) switches the local database to the signed-in user's.
		main.getBottomNavigationView().findViewById(R.id.navigation_more_fragment).performClick();
		StartTest.assertShows(main, MoreFragment.class);
		main.findViewById(R.id.menu_user_info).performClick();
		StandInServerRule.await(() -> !ManagerPreferencesHelper.getInstance().getProfileUsername().isEmpty());
		// The per-user database name is "CardRepository" plus the profile username, so it can only
		// be built once the username preference is filled.
		File database = context.getDatabasePath("CardRepository" + ManagerPreferencesHelper.getInstance().getProfileUsername());
		StandInServerRule.await(database::isFile);
		// The blob name carries a timestamp to the second that the test cannot know. It therefore
		// records the window in whole seconds, from just before the second launch to after the
		// upload date is set.
		long from = System.currentTimeMillis() / 1000;
		// This second launch is the next start that performs the upload, and the upload-date
		// preference marks when it is done.
		StartTest.launch();
		StandInServerRule.await(() -> !PreferencesHelper.getPreferences(context, "database_last_upload_date", "").isEmpty());
		String hash = ManagerPreferencesHelper.getInstance().getUserHash();
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		int found = 0;
		// For example, a window from 1000 to 1002 tries three blob names, one for each second. A
		// blob counts only when the server answers 200 with the same byte length as the local
		// database file.
		for (long s = from; s <= System.currentTimeMillis() / 1000; s++)
		{
			// The path uses the user hash both as the folder and as the file prefix. Every fixed
			// part must match the uploader's naming, or no second in the window will be found.
			HttpURLConnection blob = (HttpURLConnection) new URL(config.getString("database_upload_endpoint") + "/"
					+ config.getString("database_upload_container_name") + "/" + hash + "/android/pt.tscg.yugiohmanager/" + hash + "_105_"
					+ DateHelper.formatDate(new Date(s * 1000), "yyyy-MM-dd'T'HH:mm:ss") + ".sqlite").openConnection();
			if (blob.getResponseCode() == 200 && blob.getContentLengthLong() == database.length())
				found++;
		}
		assertTrue("backup blob of the user's database", found > 0);
	}

	@Test
	public void deviceRegistrationWithoutGooglePlayStoresNoDevice() throws Exception
	{
		MainActivity main = StartTest.launch();
		// MainActivity.onResume posted GetNewUserDeviceAction; ProfileManager asks FCM for the token.
		Task<String> token = FirebaseMessaging.getInstance().getToken();
		// Robolectric has no Google Play services, so the token task completes without success.
		// The test asserts this instead of assuming it.
		StandInServerRule.await(token::isComplete);
		assertFalse("no token without Google Play services", token.isSuccessful());
		// The fixed pause gives the registration chain time to act on the failed token before the
		// table and the preference are read.
		Thread.sleep(500);
		// COUNT(*) always returns exactly one row, so moveToFirst must succeed.
		try (Cursor c = CardRepository.getInstance(main).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM UserDevice", null))
		{
			assertTrue(c.moveToFirst());
			assertEquals(0, c.getInt(0));
		}
		assertTrue(ManagerPreferencesHelper.getInstance().getUserDeviceFirebaseInstance().isEmpty());
	}

	@Test
	public void pushNotificationTapOpensTheAlertList() throws Exception
	{
		StartTest.launch();
		Bundle data = new Bundle();
		// The title and body go under the notification keys and the deep link goes under plain
		// data, so the message carries both parts.
		data.putString("gcm.n.e", "1");
		data.putString("gcm.n.title", "Price alert");
		data.putString("gcm.n.body", "A card reached your price");
		data.putString("deepLink", "https://example.invalid/alerts");
		// The service is built and its onMessageReceived is called directly, with no network
		// involved.
		Robolectric.buildService(CytevoFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tap = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntent();
		// Launching MainActivity with the tap intent must end on the alert list.
		StartTest.assertShows(StandInServerRule.launch(tap, null).get(), AlertListFragment.class);
	}

	@Test
	public void dataOnlyPushStillPostsTheAlertNotification() throws Exception
	{
		// Only data: no title, no body and no app launch beforehand.
		Bundle data = new Bundle();
		data.putString("deepLink", "https://example.invalid/alerts");
		Robolectric.buildService(CytevoFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tap = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntent();
		// The deep link reaches the tap intent as its "alert" extra.
		assertEquals("https://example.invalid/alerts", tap.getStringExtra("alert"));
	}
}
