package com.cytevo.appbase.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state queries.
 */
public class ConnectionHelper
{
	/**
	 * True when the active network is connected; false for a null context.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvaliable(Context context)
	{
		if (context == null)
			return false;
		// getActiveNetworkInfo is deprecated, hence the suppression. It gives null when there is
		// no active network.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// isConnected is false for a network that is still connecting.
		return info != null && info.isConnected();
	}
}
