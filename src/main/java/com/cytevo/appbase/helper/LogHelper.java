/*
 * Lazily created singleton that forwards debug, info and error messages to android.util.Log under
 * the caller's tag.
 */
package com.cytevo.appbase.helper;

import android.util.Log;

/**
 * Logging through android.util.Log; a null message is logged as "null".
 */
public class LogHelper
{
	private static LogHelper instance;

	public static synchronized LogHelper getInstance()
	{
		if (instance == null)
			instance = new LogHelper();
		return instance;
	}

	public void debug(String tag, String message)
	{
		// Log rejects a null message, so each message passes through String.valueOf first.
		Log.d(tag, String.valueOf(message));
	}

	public void info(String tag, String message)
	{
		Log.i(tag, String.valueOf(message));
	}

	public void error(String tag, String message, Throwable throwable)
	{
		Log.e(tag, String.valueOf(message), throwable);
	}
}
