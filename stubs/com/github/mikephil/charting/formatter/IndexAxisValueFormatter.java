// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.formatter;

/**
 * Axis labels by index: position i shows label i, positions without a label show nothing.
 */
public class IndexAxisValueFormatter extends ValueFormatter
{
	private final String[] labels;

	public IndexAxisValueFormatter(String[] labels)
	{
		this.labels = labels;
	}

	@Override
	public String getFormattedValue(float value)
	{
		int index = Math.round(value);
		return index >= 0 && index < this.labels.length ? this.labels[index] : "";
	}
}
