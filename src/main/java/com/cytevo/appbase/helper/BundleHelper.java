/*
 * Thin static wrappers over Bundle. The put overloads write straight into a bundle that must not
 * be null. The getters accept a null bundle, such as missing fragment arguments, and then return
 * null or 0.
 */
package com.cytevo.appbase.helper;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Puts values into and reads them from Bundles under the given key.
 */
public class BundleHelper
{
	public static void put(Bundle bundle, String key, Parcelable value)
	{
		bundle.putParcelable(key, value);
	}

	public static void put(Bundle bundle, String key, String value)
	{
		bundle.putString(key, value);
	}

	public static void put(Bundle bundle, String key, long value)
	{
		bundle.putLong(key, value);
	}

	public static void put(Bundle bundle, String key, int value)
	{
		bundle.putInt(key, value);
	}

	public static void put(Bundle bundle, String key, boolean value)
	{
		bundle.putBoolean(key, value);
	}

	public static String getString(Bundle bundle, String key)
	{
		return bundle == null ? null : bundle.getString(key);
	}

	public static int getInt(Bundle bundle, String key)
	{
		// Bundle.getInt also returns 0 for a missing key, so a missing key and a stored 0 look the
		// same.
		return bundle == null ? 0 : bundle.getInt(key);
	}

	@SuppressWarnings("deprecation")
	public static <T extends Parcelable> T getParcelable(Bundle bundle, String key)
	{
		// T is inferred from the caller's target type, so a stored object of another class fails
		// with ClassCastException at the caller's assignment.
		return bundle == null ? null : bundle.<T>getParcelable(key);
	}
}
