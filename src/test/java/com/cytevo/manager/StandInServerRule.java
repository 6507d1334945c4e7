package com.cytevo.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.helper.appauth.Configuration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Test helper: the stand-in server (stubs/standin) started once per JVM, from the repository folder,
 * with its run settings (stubs/server/standin.properties) on the port the app's settings name, after
 * FirebaseApp is initialised as SplashActivity does; and the user signed in against it the way the
 * app's sign-in does.
 */
public class StandInServerRule extends ExternalResource
{
	private static boolean started;

	@Override
	protected void before() throws Throwable
	{
		start();
	}

	public static synchronized void start() throws IOException
	{
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
		if (started)
			return;
		Properties run = new Properties();
		try (InputStream in = new FileInputStream("stubs/server/standin.properties"))
		{
			run.load(in);
		}
		Map<String, String> runSettings = new HashMap<>();
		for (String name : run.stringPropertyNames())
			runSettings.put(name, run.getProperty(name));
		int port = Uri.parse(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_DBVERSION_KEY)).getPort();
		try
		{
			StandInServer.start(port, runSettings);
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
		HttpURLConnection browser = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
		browser.setInstanceFollowRedirects(false);
		Uri redirect = Uri.parse(browser.getHeaderField("Location"));
		AuthorizationResponse response = new AuthorizationResponse.Builder(request).fromUri(redirect).build();
		CountDownLatch done = new CountDownLatch(1);
		AppAuthHelper.getInstance().setup(context);
		AppAuthHelper.getInstance().completeLogin(response.toIntent(), done::countDown);
		await(() -> done.getCount() == 0);
		assertTrue("signed in", AppAuthHelper.getInstance().isLoggedIn());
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
