// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.error;

import io.fotoapparat.exception.CameraException;

/**
 * Told about camera failures.
 */
public interface CameraErrorListener
{
	void onError(CameraException e);
}
