package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.activity.SplashActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
		assertEquals(new File(FileDownloadHelper.getCardDatabaseFilePath(context)).getPath(), attached.get("LocalDb"));
		assertEquals(new File(FileDownloadHelper.getPriceDbFilePath(context)).getPath(), attached.get("PricesDb"));
		try (Cursor c = CardRepository.getInstance(context).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM LocalDb.sqlite_master", null))
		{
			assertTrue(c.moveToFirst() && c.getInt(0) > 0);
		}
		assertTrue(new File(FileDownloadHelper.getCytevoFilePath(context)).length() > 0);

		assertShows(main, OnboardingScanFragment.class);
		main.findViewById(R.id.bt_start).performClick();
		assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		main.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
		assertShows(main, ScanFragment.class);
	}

	@Test
	public void laterRunOpensScanAndEachTabOpensItsScreen() throws Exception
	{
		launch();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		MainActivity main = launch();
		assertShows(main, ScanFragment.class);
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

	/**
	 * Launches SplashActivity (tapping "download" in the size dialog when it shows) and opens the
	 * MainActivity it starts.
	 */
	static MainActivity launch() throws Exception
	{
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		StandInServerRule.await(() ->
		{
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bt_download) != null)
				dialog.findViewById(R.id.bt_download).performClick();
			return shadowOf(splash).peekNextStartedActivity() != null;
		});
		return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	static void assertShows(MainActivity main, Class<?> screen)
	{
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		assertEquals(screen, shown.getClass());
		View view = shown.getView();
		assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
	}
}
