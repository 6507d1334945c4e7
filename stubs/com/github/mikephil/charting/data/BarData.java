// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The bar series of a bar chart.
 */
public class BarData extends ChartData<IBarDataSet>
{
	public BarData(List<IBarDataSet> dataSets)
	{
		this.dataSets.addAll(dataSets);
	}
}
