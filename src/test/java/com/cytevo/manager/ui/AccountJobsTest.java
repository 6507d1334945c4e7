package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.LoginFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.cytevo.manager.ui.fragment.ProfileFragment;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

/** Account jobs: log in from the More tab through the app's LoginFragment, the profile with the user's claims, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountJobsTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void loginShowsProfileClaimsThenLogoutReturnsToLogin() throws Exception
	{
		MainActivity main = logIn(StandInServerRule.launch(null, null));
		assertEquals("tester", StartTest.text(main, R.id.profile_user_name));
		StartTest.assertShows(main, ProfileFragment.class);
		assertTrue(AppAuthHelper.getInstance().isLoggedIn());

		main.findViewById(R.id.btn_profile_log_out).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppAuthHelper.getInstance().isLoggedIn());
		StartTest.assertShows(main, LoginFragment.class);
	}

	/**
	 * Logs in as a user does: More, "Login", the login button, the browser leg answered as
	 * StandInServerRule.signIn does (the stand-in redirects with the code) and back to MainActivity,
	 * which opens the profile once the claims are read.
	 */
	static MainActivity logIn(ActivityController<MainActivity> controller) throws Exception
	{
		AuthStateManager.getInstance(RuntimeEnvironment.getApplication()).replace(new AuthState());
		installBrowser();
		MainActivity main = controller.get();
		main.getBottomNavigationView().findViewById(R.id.navigation_more_fragment).performClick();
		StartTest.assertShows(main, MoreFragment.class);
		main.findViewById(R.id.menu_login).performClick();
		StartTest.assertShows(main, LoginFragment.class);
		View login = main.findViewById(R.id.btn_login2);
		StandInServerRule.await(login::isShown);
		login.performClick();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		StandInServerRule.await(() -> app.peekNextStartedActivity() != null);
		Intent authorize = app.getNextStartedActivity();
		ActivityController<AuthorizationManagementActivity> tab = Robolectric.buildActivity(AuthorizationManagementActivity.class, authorize).setup();
		Intent browser = app.getNextStartedActivity();
		tab.newIntent(new Intent().setData(StandInServerRule.redirectOf(browser.getData().toString()))).resume();
		Intent back = app.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		controller.newIntent(back);
		StandInServerRule.await(() -> StandInServerRule.shown(main) instanceof ProfileFragment);
		StandInServerRule.await(() -> "tester".equals(StartTest.text(main, R.id.profile_email)));
		return main;
	}

	/**
	 * A browser on the device, as AppAuth's BrowserSelector looks for one (the sign-in opens in it).
	 */
	static void installBrowser()
	{
		PackageInfo browser = new PackageInfo();
		browser.packageName = "com.example.browser";
		browser.versionName = "1";
		browser.signatures = new Signature[] {new Signature("00")};
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.installPackage(browser);
		ComponentName activity = new ComponentName(browser.packageName, browser.packageName + ".Browser");
		pm.addActivityIfNotPresent(activity);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_BROWSABLE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("https");
		pm.addIntentFilterForActivity(activity, filter);
	}
}
