/*
 * Drives the Lists tab's sync button end to end under Robolectric. The test installs a fresh
 * WorkManager, seeds a uniquely named folder holding three cards, taps sync and checks the busy
 * state. It then waits for the device database to record the folder's server version, and reads
 * the sync endpoint back with the signed-in access token to confirm the server holds both folder
 * and card. Finally it returns to Lists to check that the stored last-sync date is left untouched,
 * both by a revisit and by a sync that cannot connect. WorkManager's earlier instance and the sync
 * URL are restored afterwards.
 */
package com.cytevo.manager.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.business.SeedDatabases;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.event.OnNewFolderCardResponseEvent;
import com.cytevo.manager.business.event.OnSyncInProgressEvent;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Lists sync button: the lists go through WorkManager's sync work to the web API, whose answer is applied. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ListsSyncTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void syncButtonSendsTheListsAndShowsTheLastSync() throws Exception
	{
		// A run is a new process on a device: WorkManager starts anew (not as an earlier test's) in the app's
		// default process, the only one it runs work in, which a device names after the package.
		Context context = RuntimeEnvironment.getApplication();
		context.getApplicationInfo().processName = context.getPackageName();
		// Kept so the finally block can put it back; otherwise later tests in the same JVM would
		// keep getting this test's instance from getInstance.
		WorkManagerImpl earlier = WorkManagerImpl.getInstance();
		// The cast requires the application to implement Configuration.Provider, which gives
		// WorkManager the app's own configuration and task executor.
		Configuration configuration = ((Configuration.Provider) context).getWorkManagerConfiguration();
		// While the delegate is set, WorkManagerImpl.getInstance returns this new instance, so the
		// sync work the button enqueues runs on it.
		WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
		try
		{
			syncFromTheListsButton(context);
		}
		finally
		{
			WorkManagerImpl.setDelegate(earlier);
		}
	}

	private static void syncFromTheListsButton(Context context) throws Exception
	{
		MainActivity main = StartTest.launch();
		StandInServerRule.signIn(context);
		// The random suffix makes the name unique, so the server scan and the Folder query match
		// only this run's folder.
		String name = "Binder " + UUID.randomUUID();
		SeedDatabases bus = SeedDatabases.listen();
		String folderId = bus.newFolder(name).getFolderFriendlyId();
		// Three cards, which is the count assertShowsLastSync waits for on the inventory tile.
		assertTrue(bus.ask(new NewFolderCardAction(SeedDatabases.folderCard(folderId, 3)), OnNewFolderCardResponseEvent.class).getSuccess());
		BusHelper.getInstance().unregister(bus);
		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);

		View button = main.findViewById(R.id.btn_get_more);
		button.performClick();
		// These checks run straight after the click, while the sync work is still pending.
		assertTrue(main.findViewById(R.id.sync_label).isShown());
		assertEquals(context.getString(R.string.syncing), StartTest.text(main, R.id.sync_label));
		assertTrue(main.findViewById(R.id.progress_slot).isShown());
		assertFalse(button.isEnabled());

		// Both parts are needed: the stored version shows the server's answer was applied, and the
		// re-enabled button shows the screen left its busy state.
		StandInServerRule.await(() -> folderVersion(context, name) != null && button.isEnabled());
		assertShowsLastSync(main);
		// The configured URL must end with a slash, since the path is appended directly.
		HttpURLConnection get = (HttpURLConnection) new URL(FirebaseRemoteConfig.getInstance().getString("sync_api_url") + "api/v1/sync").openConnection();
		get.setRequestProperty("Authorization", "Bearer " + AuthStateManager.getInstance(context).getCurrent().getAccessToken());
		// The body is a JSON object whose "data" array holds entries, each with an "entity" object
		// and an "entityName".
		JSONArray received = new JSONObject(StreamHelper.inputStreamToString(get.getInputStream(), "UTF-8")).getJSONArray("data");
		boolean folder = false, card = false;
		for (int i = 0; i < received.length(); i++)
		{
			JSONObject entity = received.getJSONObject(i).getJSONObject("entity");
			// The flag turns true if any entry has this name and the same version the device
			// stored; |= keeps a match found earlier in the array.
			folder |= name.equals(entity.optString("name")) && folderVersion(context, name).equals(entity.optString("version"));
			// The card is recognised by its entity text containing the folder's id, with
			// entityName "FolderCard".
			card |= entity.toString().contains(folderId) && "FolderCard".equals(received.getJSONObject(i).getString("entityName"));
		}
		assertTrue("the server keeps the folder with the version the device stored", folder);
		assertTrue("the server keeps the folder's card", card);

		// Back on Lists after the sync work ended, the screen is no longer syncing, and it shows the date a
		// finished sync stored (here an older one): coming back runs no sync, so it stores none.
		StandInServerRule.await(() -> BusHelper.getInstance().getSticky(OnSyncInProgressEvent.class) == null);
		// A fixed, distinctive date string: if returning to Lists stored a new date, the verbatim
		// comparison further down would fail.
		ManagerPreferencesHelper.getInstance().setDateLastSyncList("1/2/25, 9:30 AM");
		main.getBottomNavigationView().findViewById(R.id.navigation_more_fragment).performClick();
		StartTest.assertShows(main, MoreFragment.class);
		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);
		assertTrue(main.findViewById(R.id.btn_get_more).isEnabled());
		assertShowsLastSync(main);
		assertEquals("1/2/25, 9:30 AM", StartTest.text(main, R.id.lastsyncDate));

		// A sync of a new folder that cannot reach the server stores no date either.
		bus = SeedDatabases.listen();
		bus.newFolder("Box " + UUID.randomUUID());
		BusHelper.getInstance().unregister(bus);
		// The working URL is kept so the finally block can restore it for the tests that follow.
		String api = FirebaseRemoteConfig.getInstance().getString("sync_api_url");
		// Port 0 asks the system for a free port. Closing the socket at the end of this block
		// leaves that port with no listener, so the sync's connections to it are refused.
		try (ServerSocket closed = new ServerSocket(0))
		{
			// Only the first ":digits/" is replaced, so "host:8080/" with a closed port of 54321
			// becomes "host:54321/".
			StandInServerRule.setting("sync_api_url", api.replaceFirst(":\\d+/", ":" + closed.getLocalPort() + "/"));
		}
		try
		{
			View retry = main.findViewById(R.id.btn_get_more);
			retry.performClick();
			// A disabled button shows the sync still started, even though it cannot reach the
			// server.
			assertFalse(retry.isEnabled());
			StandInServerRule.await(retry::isEnabled);
			StandInServerRule.await(() -> BusHelper.getInstance().getSticky(OnSyncInProgressEvent.class) == null);
			// The failed run must leave the earlier date in place.
			assertEquals("1/2/25, 9:30 AM", StartTest.text(main, R.id.lastsyncDate));
		}
		finally
		{
			StandInServerRule.setting("sync_api_url", api);
		}
	}

	/** The last-sync date with its caption, no syncing label nor spinner, and the inventory tile's count. */
	private static void assertShowsLastSync(MainActivity main) throws Exception
	{
		ViewGroup date = main.findViewById(R.id.RL_syncdate);
		assertTrue(date.isShown());
		// The caption is the first child of the date block.
		assertEquals(main.getString(R.string.last_sync), ((TextView) date.getChildAt(0)).getText().toString());
		assertFalse(StartTest.text(main, R.id.lastsyncDate).isEmpty());
		assertEquals("", StartTest.text(main, R.id.sync_label));
		assertFalse(main.findViewById(R.id.progress_slot).isShown());
		// Tile 0 is the inventory; it stays "3" after the second sync too, because the extra
		// folder holds no cards.
		StandInServerRule.await(() -> "3".equals(((TextView) ((RecyclerView) main.findViewById(R.id.rv_lists)).getChildAt(0)
				.findViewById(R.id.tv_quantity)).getText().toString()));
	}

	/** The server version the device stored for the folder named so, or null. */
	private static String folderVersion(Context context, String name)
	{
		// A row counts only when updatedAt is null. getString returns null for a null dataVersion,
		// so a non-null result needs that column filled as well.
		try (Cursor cursor = CardRepository.getInstance(context).getReadableDatabase()
				.rawQuery("select dataVersion from Folder where Name = ? and updatedAt is null", new String[]{name}))
		{
			// When no row matches, the method returns null; when several rows share the name, only
			// the first is read.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
