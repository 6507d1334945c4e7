package com.cytevo.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.helper.appauth.Configuration;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.activity.SplashActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Test helper: the stand-in server (stubs/standin) started once per JVM, from the repository folder,
 * with its run settings (stubs/server/standin.properties) on the port the app's settings name, after
 * FirebaseApp is initialised as SplashActivity does; and the user signed in against it the way the
 * app's sign-in does; the app launched as from the launcher. Before each test, the bus's main-thread
 * poster is woken; after each, the main looper is drained.
 */
public class StandInServerRule extends ExternalResource
{
	private static boolean started;

	@Override
	protected void before() throws Throwable
	{
		start();
		wakeBusMainThreadPoster();
	}

	/**
	 * A bus delivery that an earlier test's background work posted late was dropped with the main
	 * looper's queue, and the bus's main-thread poster still waits for it: a message of its own sets
	 * it going again (an idle poster returns at once).
	 */
	private static void wakeBusMainThreadPoster() throws ReflectiveOperationException
	{
		Field bus = BusHelper.class.getDeclaredField("eventBus");
		bus.setAccessible(true);
		Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
		poster.setAccessible(true);
		Handler handler = (Handler) poster.get(bus.get(BusHelper.getInstance()));
		handler.sendMessage(handler.obtainMessage());
	}

	/**
	 * Lets the main looper deliver what background work posted before Robolectric drops its queue
	 * (a dropped delivery leaves the bus's main-thread poster idle until the next test wakes it).
	 */
	@Override
	protected void after()
	{
		try
		{
			Thread.sleep(200);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static synchronized void start() throws IOException
	{
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
		if (started)
			return;
		int port = Uri.parse(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_DBVERSION_KEY)).getPort();
		try
		{
			StandInServer.start(port, StandInServer.readRunSettings("stubs/server/standin.properties"));
		}
		catch (BindException inUse)
		{
			// Started by another Robolectric sandbox of this JVM (same code, same settings).
		}
		started = true;
	}

	/**
	 * Signs the run's user in: the static endpoints and client of the settings (LoginFragment), the
	 * browser leg done over HTTP (the stand-in answers the authorization request with a redirect
	 * carrying the code), then the code exchange by AppAuthHelper.completeLogin (MainActivity).
	 */
	public static void signIn(Context context) throws Exception
	{
		start();
		Configuration configuration = Configuration.getInstance(context);
		configuration.forceReadAndSaveConfiguration();
		AuthorizationServiceConfiguration service = new AuthorizationServiceConfiguration(configuration.getAuthEndpointUri(),
				configuration.getTokenEndpointUri(), configuration.getRegistrationEndpointUri());
		AuthStateManager.getInstance(context).replace(new AuthState(service));
		AuthorizationRequest request = new AuthorizationRequest.Builder(service, configuration.getClientId(), ResponseTypeValues.CODE,
				configuration.getRedirectUri()).setScope(configuration.getScope()).build();
		AuthorizationResponse response = new AuthorizationResponse.Builder(request).fromUri(redirectOf(request.toUri().toString())).build();
		CountDownLatch done = new CountDownLatch(1);
		AppAuthHelper.getInstance().setup(context);
		AppAuthHelper.getInstance().completeLogin(response.toIntent(), done::countDown);
		await(() -> done.getCount() == 0);
		assertTrue("signed in", AppAuthHelper.getInstance().isLoggedIn());
	}

	/**
	 * Where the URL redirects to, as a browser sees it (the redirect not followed).
	 */
	public static Uri redirectOf(String url) throws IOException
	{
		HttpURLConnection browser = (HttpURLConnection) new URL(url).openConnection();
		browser.setInstanceFollowRedirects(false);
		return Uri.parse(browser.getHeaderField("Location"));
	}

	/**
	 * Launches SplashActivity with the intent (null: as the launcher does), tapping "download" in the
	 * size dialog when it shows (after passing it to onDownloadDialog, when given), and opens the
	 * MainActivity it starts.
	 */
	public static ActivityController<MainActivity> launch(Intent splashIntent, Consumer<Dialog> onDownloadDialog) throws InterruptedException
	{
		Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
		await(() ->
		{
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bt_download) != null)
			{
				if (onDownloadDialog != null)
					onDownloadDialog.accept(dialog);
				dialog.findViewById(R.id.bt_download).performClick();
			}
			return shadowOf(splash).peekNextStartedActivity() != null;
		});
		return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
	}

	/**
	 * Gives one of the app's settings another value, until the settings file is read again
	 * (FirebaseRemoteConfig.fetchAndActivate).
	 */
	public static void setting(String key, String value) throws ReflectiveOperationException
	{
		Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
		values.setAccessible(true);
		((Properties) values.get(FirebaseRemoteConfig.getInstance())).setProperty(key, value);
	}

	/**
	 * The screen MainActivity shows.
	 */
	public static Fragment shown(MainActivity main)
	{
		return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/**
	 * Runs the main looper until the condition holds (at most 20 s).
	 */
	public static void await(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("condition reached in time", condition.getAsBoolean());
	}
}
