// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

/**
 * The single slice set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet>
{
	public PieData(PieDataSet dataSet)
	{
		this.dataSets.add(dataSet);
	}
}
