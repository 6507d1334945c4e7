// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.parameter;

/**
 * A picture size in pixels.
 */
public class Resolution
{
	public final int width;
	public final int height;

	public Resolution(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Resolution && ((Resolution) o).width == this.width && ((Resolution) o).height == this.height;
	}

	@Override
	public int hashCode()
	{
		return this.width * 31 + this.height;
	}

	@Override
	public String toString()
	{
		return this.width + "x" + this.height;
	}
}
