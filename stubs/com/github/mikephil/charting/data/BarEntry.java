// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

/**
 * One bar: its x slot and its height.
 */
public class BarEntry extends Entry
{
	public BarEntry(float x, float y)
	{
		super(x, y);
	}
}
