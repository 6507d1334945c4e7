// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.parameter;

/**
 * How the preview fills the camera view: cropped to fill it, or whole inside it.
 */
public enum ScaleType
{
	CenterCrop, CenterInside
}
