// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.parameter;

/**
 * Focus modes of a camera.
 */
public enum FocusMode
{
	CONTINUOUS_PICTURE, AUTO, FIXED
}
