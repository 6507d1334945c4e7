// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.parameter;

/**
 * A preview frame-rate range, in frames per second.
 */
public class FpsRange
{
	public final int min;
	public final int max;

	public FpsRange(int min, int max)
	{
		this.min = min;
		this.max = max;
	}
}
