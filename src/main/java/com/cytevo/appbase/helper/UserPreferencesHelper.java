package com.cytevo.appbase.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the signed-in user, kept in their own SharedPreferences file, apart from PreferencesHelper's.
 */
public class UserPreferencesHelper
{
	private static final String USERNAME = "username";

	private static SharedPreferences getSharedPreferences(Context context)
	{
		// The file name is the package name plus "_user_preferences"; changing it leaves values
		// saved under the old name unread.
		return context.getSharedPreferences(context.getPackageName() + "_user_preferences", Context.MODE_PRIVATE);
	}

	public static String getPreferences(Context context, String key, String defaultValue)
	{
		return getSharedPreferences(context).getString(key, defaultValue);
	}

	/**
	 * The overload is picked by the default's type; reading a key stored with another type throws
	 * ClassCastException.
	 */
	public static int getPreferences(Context context, String key, int defaultValue)
	{
		return getSharedPreferences(context).getInt(key, defaultValue);
	}

	public static boolean getPreferences(Context context, String key, boolean defaultValue)
	{
		return getSharedPreferences(context).getBoolean(key, defaultValue);
	}

	/**
	 * An int literal default picks the int overload, not this one, so long defaults need the L
	 * suffix.
	 */
	public static long getPreferences(Context context, String key, long defaultValue)
	{
		return getSharedPreferences(context).getLong(key, defaultValue);
	}

	public static void setPreferences(Context context, String key, String value)
	{
		// apply() writes to disk in the background; a read right afterwards already sees the new
		// value in memory.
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

	public static String getUsername(Context context)
	{
		// A username never set reads as "" rather than null.
		return getPreferences(context, USERNAME, "");
	}

	public static void setUsername(Context context, String username)
	{
		setPreferences(context, USERNAME, username);
	}
}
