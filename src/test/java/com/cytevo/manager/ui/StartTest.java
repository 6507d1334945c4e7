/*
 * Drives the app's start under Robolectric on a phone-sized screen, with StandInServerRule around
 * each test. The tests launch MainActivity from the launcher, then check what the first start
 * leaves behind (the attached databases and the downloaded file) and which screen each start or
 * tab shows. The static helpers launch, startOnScan, startDenyingCamera, text and assertShows are
 * also called from other UI tests, so a change to them affects those tests too. assertShows runs
 * the main looper until it is idle before it reads the shown fragment, so callers can check a
 * screen straight after a click.
 */
package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.DRLandingPageFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.cytevo.manager.ui.fragment.MoversHolderFragment;
import com.cytevo.manager.ui.fragment.OnboardingScanFragment;
import com.cytevo.manager.ui.fragment.ScanFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program start as on a phone (phone-sized screen): launcher, downloads, MainActivity and its five tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void firstRunDownloadsMountsAndOpensOnboardingThenScan() throws Exception
	{
		MainActivity main = launch();
		Context context = main.getApplicationContext();
		Map<String, String> attached = new HashMap<>();
		try (Cursor c = CardRepository.getInstance(context).getReadableDatabase().rawQuery("PRAGMA database_list", null))
		{
			while (c.moveToNext())
				attached.put(c.getString(1), c.getString(2));
		}
		// Passing the paths through File.getPath makes both sides of the comparison use the same
		// form.
		assertEquals(new File(FileDownloadHelper.getCardDatabaseFilePath(context)).getPath(), attached.get("LocalDb"));
		assertEquals(new File(FileDownloadHelper.getPriceDbFilePath(context)).getPath(), attached.get("PricesDb"));
		// A positive count of sqlite_master entries shows that the attached card file holds a
		// schema and is not an empty database.
		try (Cursor c = CardRepository.getInstance(context).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM LocalDb.sqlite_master", null))
		{
			assertTrue(c.moveToFirst() && c.getInt(0) > 0);
		}
		assertTrue(new File(FileDownloadHelper.getCytevoFilePath(context)).length() > 0);

		assertShows(main, OnboardingScanFragment.class);
		startDenyingCamera(main);
	}

	@Test
	public void laterRunOpensScanAndEachTabOpensItsScreen() throws Exception
	{
		MainActivity main = startOnScan();
		// The tab ids and screen classes are matched by index, so both arrays must keep the same
		// order.
		int[] tabs = {R.id.navigation_lists_fragment, R.id.navigation_dragon_raiders_fragment, R.id.navigation_scan_fragment,
				R.id.navigation_movers_fragment, R.id.navigation_more_fragment};
		Class<?>[] screens = {ListsFragment.class, DRLandingPageFragment.class, ScanFragment.class, MoversHolderFragment.class,
				MoreFragment.class};
		for (int i = 0; i < tabs.length; i++)
		{
			main.getBottomNavigationView().findViewById(tabs[i]).performClick();
			assertShows(main, screens[i]);
		}
	}

	/** StandInServerRule.launch from the launcher. */
	static MainActivity launch() throws Exception
	{
		return StandInServerRule.launch(null, null).get();
	}

	/** Second start with the camera allowed: the app opens on the Scan tab. */
	static MainActivity startOnScan() throws Exception
	{
		// The first launch uses up the first-run onboarding, and the camera is granted before the
		// second launch, so the second launch opens on Scan.
		launch();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		MainActivity main = launch();
		assertShows(main, ScanFragment.class);
		return main;
	}

	/** On the first start's onboarding: taps Start, denies the camera it asks for, and lands on Scan. */
	static void startDenyingCamera(MainActivity main)
	{
		main.findViewById(R.id.bt_start).performClick();
		assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		// Request code 1 with a denial is delivered straight to the activity, which must still go
		// on to Scan.
		main.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
		assertShows(main, ScanFragment.class);
	}

	/** The text of the text view. */
	static String text(MainActivity main, int id)
	{
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	static void assertShows(MainActivity main, Class<?> screen)
	{
		// Idling first lets pending fragment transactions commit, so the fragment read is the
		// current one.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Fragment shown = StandInServerRule.shown(main);
		assertEquals(screen, shown.getClass());
		View view = shown.getView();
		// The screen must be visible and laid out with a nonzero size, so a fragment that is
		// attached but hidden or not yet measured fails.
		assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
	}
}
