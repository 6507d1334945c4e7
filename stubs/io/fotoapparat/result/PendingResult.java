// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

/**
 * A result the camera delivers later; the listener is called with it on the main thread.
 */
public class PendingResult<T>
{
	/**
	 * Receives the result.
	 */
	public interface WhenDoneListener<T>
	{
		void whenDone(T result);
	}

	private final T result;

	public PendingResult(T result)
	{
		this.result = result;
	}

	public void whenDone(WhenDoneListener<T> listener)
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.whenDone(this.result));
	}
}
