// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.parameter;

/**
 * Which side of the device a camera faces.
 */
public enum LensPosition
{
	BACK, FRONT
}
