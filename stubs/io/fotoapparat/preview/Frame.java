// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

/**
 * One preview frame: its size and its NV21 image bytes.
 */
public class Frame
{
	private final Resolution size;
	private final byte[] image;

	/**
	 * Unlike Fotoapparat's frame, this one has no rotation.
	 */
	public Frame(Resolution size, byte[] image)
	{
		this.size = size;
		this.image = image;
	}

	public Resolution component1()
	{
		return this.size;
	}

	public byte[] component2()
	{
		return this.image;
	}
}
