// Stand-in for Firebase Performance (com.google.firebase.perf), which the registry does not serve.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Runs OkHttp calls; with no performance service here the calls are simply enqueued, not timed.
 */
public final class FirebasePerfOkHttpClient
{
	private FirebasePerfOkHttpClient()
	{
	}

	public static void enqueue(Call call, Callback callback)
	{
		call.enqueue(callback);
	}
}
