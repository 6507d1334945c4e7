// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The line series of a line chart.
 */
public class LineData extends ChartData<LineDataSet>
{
	public void addDataSet(LineDataSet dataSet)
	{
		this.dataSets.add(dataSet);
	}

	/**
	 * Sets the formatter of the point values of every series added so far.
	 */
	public void setValueFormatter(ValueFormatter formatter)
	{
		for (LineDataSet set : this.dataSets)
		{
			set.setValueFormatter(formatter);
		}
	}
}
