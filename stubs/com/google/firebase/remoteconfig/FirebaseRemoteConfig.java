// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Remote settings of the app. There is no config service here: the values come from the settings file
 * that ships with the app, res/raw/remote_config.properties (key=value lines), read when the instance is
 * made and again by each fetchAndActivate. A key that is not in the file reads as "" (or 0).
 */
public class FirebaseRemoteConfig
{
	private static FirebaseRemoteConfig instance;
	private final Context context;
	private volatile Properties values;

	private FirebaseRemoteConfig(Context context)
	{
		this.context = context;
		this.values = load();
	}

	/**
	 * The instance of the default Firebase app, which must have been initialised.
	 */
	public static synchronized FirebaseRemoteConfig getInstance()
	{
		if (instance == null)
		{
			instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
		}
		return instance;
	}

	/**
	 * Reads the settings file again and makes its values the active ones; the task's result tells
	 * whether they changed.
	 */
	public Task<Boolean> fetchAndActivate()
	{
		// The task here is complete when returned, where the real fetch goes over the network and
		// may finish later or fail.
		Properties fetched = load();
		boolean changed = !fetched.equals(this.values);
		this.values = fetched;
		return Tasks.forResult(changed);
	}

	public String getString(String key)
	{
		return this.values.getProperty(key, "");
	}

	public long getLong(String key)
	{
		try
		{
			return Long.parseLong(getString(key).trim());
		}
		catch (NumberFormatException e)
		{
			return 0L;
		}
	}

	private Properties load()
	{
		Properties properties = new Properties();
		Resources resources = this.context.getResources();
		int id = resources.getIdentifier("remote_config", "raw", this.context.getPackageName());
		if (id == 0)
		{
			return properties;
		}
		try (InputStream in = resources.openRawResource(id))
		{
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read the remote config settings", e);
		}
		return properties;
	}
}
