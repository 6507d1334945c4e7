/*
 * Static typed accessors for one private preferences file named after the package plus
 * _preferences. Each getter returns the caller's default when the key is missing. Each setter
 * opens its own editor and applies a single change, so several setters in a row make several
 * separate asynchronous writes.
 */
package com.cytevo.appbase.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences in the default SharedPreferences file. Writes are applied asynchronously;
 * commitPreferences flushes them synchronously.
 */
public class PreferencesHelper
{
	private static SharedPreferences getSharedPreferences(Context context)
	{
		// The name matches the platform's default preferences file, so values are shared with code
		// that uses that default file; MODE_PRIVATE keeps the file to this app.
		return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	public static String getPreferences(Context context, String key, String defaultValue)
	{
		// Reading a key that was stored with another type throws ClassCastException, so each key
		// must always be used with the same overload.
		return getSharedPreferences(context).getString(key, defaultValue);
	}

	public static int getPreferences(Context context, String key, int defaultValue)
	{
		return getSharedPreferences(context).getInt(key, defaultValue);
	}

	public static boolean getPreferences(Context context, String key, boolean defaultValue)
	{
		return getSharedPreferences(context).getBoolean(key, defaultValue);
	}

	public static long getPreferences(Context context, String key, long defaultValue)
	{
		return getSharedPreferences(context).getLong(key, defaultValue);
	}

	public static float getPreferences(Context context, String key, float defaultValue)
	{
		return getSharedPreferences(context).getFloat(key, defaultValue);
	}

	public static void setPreferences(Context context, String key, String value)
	{
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// get right after it already sees the new value.
		getSharedPreferences(context).edit().putString(key, value).apply();
	}

	public static void setPreferences(Context context, String key, int value)
	{
		getSharedPreferences(context).edit().putInt(key, value).apply();
	}

	public static void setPreferences(Context context, String key, boolean value)
	{
		getSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

	public static void setPreferences(Context context, String key, long value)
	{
		getSharedPreferences(context).edit().putLong(key, value).apply();
	}

	public static void setPreferences(Context context, String key, float value)
	{
		getSharedPreferences(context).edit().putFloat(key, value).apply();
	}

	public static void removePreferences(Context context, String key)
	{
		// Removing a key that is not there does nothing; later getters return their default.
		getSharedPreferences(context).edit().remove(key).apply();
	}

	/**
	 * Writes all pending changes to disk before returning.
	 */
	public static void commitPreferences(Context context)
	{
		// The boolean result of commit is ignored here, so a failed disk write goes unreported.
		getSharedPreferences(context).edit().commit();
	}
}
