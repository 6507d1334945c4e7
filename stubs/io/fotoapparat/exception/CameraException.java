// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.exception;

/**
 * A camera failure reported to the camera error callback.
 */
public class CameraException extends RuntimeException
{
	public CameraException(String message)
	{
		super(message);
	}

	public CameraException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
