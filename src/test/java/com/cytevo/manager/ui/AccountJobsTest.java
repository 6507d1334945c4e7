package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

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

/**
 * Account jobs: log in from the More tab through the app's LoginFragment, the profile with the user's claims, log out;
 * a code the token endpoint refuses leaves the user logged out on Login, and signing in again works.
 */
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

	@Test
	public void refusedCodeLeavesLoggedOutOnLoginThenSignInWorks() throws Exception
	{
		ActivityController<MainActivity> controller = StandInServerRule.launch(null, null);
		MainActivity main = signIn(controller, "refused");
		AuthStateManager auth = AuthStateManager.getInstance(main);
		StandInServerRule.await(() -> auth.getCurrent().getAuthorizationException() != null);
		assertEquals("invalid_grant", auth.getCurrent().getAuthorizationException().error);
		StartTest.assertShows(main, LoginFragment.class);
		assertFalse(AppAuthHelper.getInstance().isLoggedIn());

		assertSame(main, logIn(controller));
		assertTrue(AppAuthHelper.getInstance().isLoggedIn());
	}

	@Test
	public void failedDiscoveryShowsTheLoginButtonAgainAndATapFetchesItAnew() throws Exception
	{
		ActivityController<MainActivity> controller = StandInServerRule.launch(null, null);
		// The settings name a discovery document that the server does not have.
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		StandInServerRule.setting("auth_discovery_uri",
				config.getString("auth_token_endpoint_uri").replace("connect/token", "missing/.well-known/openid-configuration"));
		try
		{
			MainActivity main = openLogin(controller);
			View login = main.findViewById(R.id.btn_login2);
			assertFalse(main.findViewById(R.id.login_progressBar).isShown());

			login.performClick();
			assertTrue(main.findViewById(R.id.login_progressBar).isShown());
			StandInServerRule.await(login::isShown);
			assertFalse(main.findViewById(R.id.login_progressBar).isShown());
			assertFalse(AppAuthHelper.getInstance().isLoggedIn());
		}
		finally
		{
			config.fetchAndActivate();
		}
	}

	/**
	 * Logs in as a user does: More, "Login", the login button, the browser leg answered as
	 * StandInServerRule.signIn does (the stand-in redirects with the code) and back to MainActivity,
	 * which opens the profile once the claims are read.
	 */
	static MainActivity logIn(ActivityController<MainActivity> controller) throws Exception
	{
		MainActivity main = signIn(controller, null);
		StandInServerRule.await(() -> StandInServerRule.shown(main) instanceof ProfileFragment);
		StandInServerRule.await(() -> "tester".equals(StartTest.text(main, R.id.profile_email)));
		return main;
	}

	/**
	 * The sign-in up to the return to MainActivity; a given code replaces the one the stand-in sent.
	 */
	private static MainActivity signIn(ActivityController<MainActivity> controller, String code) throws Exception
	{
		MainActivity main = openLogin(controller);
		main.findViewById(R.id.btn_login2).performClick();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		StandInServerRule.await(() -> app.peekNextStartedActivity() != null);
		Intent authorize = app.getNextStartedActivity();
		ActivityController<AuthorizationManagementActivity> tab = Robolectric.buildActivity(AuthorizationManagementActivity.class, authorize).setup();
		Intent browser = app.getNextStartedActivity();
		Uri redirect = StandInServerRule.redirectOf(browser.getData().toString());
		if (code != null)
			redirect = Uri.parse(redirect.toString().replaceFirst("code=[^&]*", "code=" + code));
		// The browser hands the redirect to the activity the manifest declares for its scheme.
		Intent view = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
		assertEquals(RedirectUriReceiverActivity.class.getName(), main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
		Robolectric.buildActivity(RedirectUriReceiverActivity.class, view).create();
		tab.newIntent(app.getNextStartedActivity()).resume();
		Intent back = app.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		controller.newIntent(back);
		return main;
	}

	/**
	 * Logged out, with a browser on the device: More, "Login", until the login button shows.
	 */
	private static MainActivity openLogin(ActivityController<MainActivity> controller) throws Exception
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
