/*
 * Walks the app through its start as a user would, against the server that StandInServerRule runs.
 * It launches SplashActivity, prints and accepts its download dialog, and reports the three
 * downloaded files and the mounted databases. It then taps the start button if one is shown,
 * granting camera permission, and clicks each bottom-navigation tab in menu order. After each
 * step, show idles the main looper and prints the fragment in the container together with its
 * visible texts. It also cancels any dialog fragment that is showing, so the next step starts on a
 * bare screen. The only checks are those inside the rule's helpers.
 */
package com.cytevo.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start run (not part of the test run): the stand-in server, then SplashActivity on a fresh
 * install on a phone-sized screen, answering its dialogs as a user would, then MainActivity and its five
 * tabs; prints each screen it passes through and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartRun
{
	/**
	 * Starts the server and wakes the bus before the test, and drains the main looper after it.
	 */
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void start() throws Exception
	{
		System.out.println("SplashActivity: fresh install, checking the stand-in server for the cards, prices and scanner files");
		// A null intent launches as from the launcher; the callback only prints the dialog's
		// texts, because launch itself clicks Download and waits for MainActivity to be started.
		MainActivity main = StandInServerRule.launch(null,
				dialog -> System.out.println("SplashActivity: dialog " + texts(dialog.getWindow().getDecorView()) + " -> tap Download")).get();
		// File.length returns 0 for a file that does not exist, so a failed download prints as 0
		// bytes instead of throwing.
		File cards = new File(FileDownloadHelper.getCardDatabaseFilePath(main));
		File prices = new File(FileDownloadHelper.getPriceDbFilePath(main));
		File scanner = new File(FileDownloadHelper.getCytevoFilePath(main));
		System.out.println("SplashActivity: downloaded " + cards.getName() + " (" + cards.length() + " bytes), " + prices.getName() + " ("
				+ prices.length() + " bytes), " + scanner.getName() + " (" + scanner.length() + " bytes); opened MainActivity");
		System.out.println("MainActivity: databases mounted: " + CardRepository.getInstance(main).getDatabaseName() + " with LocalDb "
				+ cards.getName() + " and PricesDb " + prices.getName());
		show(main);
		View start = main.findViewById(R.id.bt_start);
		// The start button is only present in some layouts; findViewById gives null when it is
		// absent, and this step is then skipped.
		if (start != null)
		{
			System.out.println("  tap \"" + ((TextView) start).getText() + "\"; camera permission asked: allow");
			start.performClick();
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
			// Grants the permission in the shadow application, then delivers a granted result with
			// request code 1 straight to the activity, as if the system dialog had been answered
			// Allow.
			main.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
			show(main);
		}
		Menu tabs = main.getBottomNavigationView().getMenu();
		// Each tab is clicked through the navigation view's child whose id is the menu item's id,
		// so the click follows the same path as a tap.
		for (int i = 0; i < tabs.size(); i++)
		{
			System.out.println("Bottom navigation: tap \"" + tabs.getItem(i).getTitle() + "\"");
			main.getBottomNavigationView().findViewById(tabs.getItem(i).getItemId()).performClick();
			show(main);
		}
	}

	private static void show(MainActivity main)
	{
		// Runs pending fragment transactions from the previous click, so the fragment read next is
		// the one now shown.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Fragment shown = StandInServerRule.shown(main);
		System.out.println("MainActivity: " + shown.getClass().getSimpleName() + " shows " + texts(shown.getView()));
		for (Fragment fragment : main.getSupportFragmentManager().getFragments())
		{
			// Only DialogFragments have a dialog; for any other fragment dialog stays null and the
			// branch is skipped.
			Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
			if (dialog != null && dialog.isShowing())
			{
				System.out.println("  over it: " + fragment.getClass().getSimpleName() + " " + texts(dialog.getWindow().getDecorView()) + " -> back");
				// Cancel acts like pressing back; the idle that follows lets the dismissal finish
				// before the next fragment is checked.
				dialog.cancel();
				shadowOf(android.os.Looper.getMainLooper()).idle();
			}
		}
		View navigation = main.getBottomNavigationView();
		// isShown is false when the view or any ancestor is not visible.
		if (!navigation.isShown())
			System.out.println("  (bottom navigation hidden)");
	}

	/**
	 * The texts of the shown text views (buttons too) under a view, in layout order.
	 */
	private static List<String> texts(View view)
	{
		List<String> out = new ArrayList<>();
		// Skips the whole subtree when a view is hidden or has no part on screen. The recursion is
		// depth-first, child by child, which gives texts in layout order.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return out;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString().replace('\n', ' '));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return out;
	}
}
