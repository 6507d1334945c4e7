package com.cytevo.manager.helper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The OAuth client secret of the app, read from the settings (key "auth_client_secret"); nothing is
 * stored in the code.
 */
public class SecretHelper
{
	public static final String KEY_CLIENT_SECRET = "auth_client_secret";

	private SecretHelper()
	{
	}

	public static String getSecret()
	{
		// Without a fetched value, Remote Config returns the key's default, an empty string unless
		// one was set.
		return FirebaseRemoteConfig.getInstance().getString(KEY_CLIENT_SECRET);
	}
}
