// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The finished result of a Play request: a value or an error. Listeners are called on the main thread.
 */
public class Task<T>
{
	private final T result;
	private final Exception exception;

	private Task(T result, Exception exception)
	{
		this.result = result;
		this.exception = exception;
	}

	public static <T> Task<T> forResult(T result)
	{
		return new Task<>(result, null);
	}

	public static <T> Task<T> forException(Exception exception)
	{
		return new Task<>(null, exception);
	}

	public boolean isSuccessful()
	{
		return this.exception == null;
	}

	public T getResult()
	{
		if (this.exception != null)
		{
			// A failed task throws IllegalStateException here, where the Play Core task throws
			// RuntimeExecutionException.
			throw new IllegalStateException(this.exception);
		}
		return this.result;
	}

	public Exception getException()
	{
		return this.exception;
	}

	public Task<T> addOnCompleteListener(OnCompleteListener<T> listener)
	{
		post(() -> listener.onComplete(this));
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener)
	{
		if (isSuccessful())
		{
			post(() -> listener.onSuccess(this.result));
		}
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener)
	{
		if (!isSuccessful())
		{
			post(() -> listener.onFailure(this.exception));
		}
		return this;
	}

	private static void post(Runnable runnable)
	{
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
