// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

/**
 * One pie slice: its value and label.
 */
public class PieEntry extends Entry
{
	private final String label;

	public PieEntry(float value, String label)
	{
		super(0f, value);
		this.label = label;
	}

	public float getValue()
	{
		return getY();
	}

	public String getLabel()
	{
		return this.label;
	}
}
