// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

/**
 * One chart point: an x position and a y value.
 */
public class Entry
{
	private final float x;
	private final float y;

	public Entry(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float getX()
	{
		return this.x;
	}

	public float getY()
	{
		return this.y;
	}
}
