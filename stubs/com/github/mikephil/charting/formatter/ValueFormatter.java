// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.formatter;

/**
 * Turns a chart value or axis position into the text drawn for it; by default the plain number.
 */
public class ValueFormatter
{
	public String getFormattedValue(float value)
	{
		return String.valueOf(value);
	}
}
