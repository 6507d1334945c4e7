// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets shown by one chart.
 */
public class ChartData<S>
{
	protected final List<S> dataSets = new ArrayList<>();

	public List<S> getDataSets()
	{
		return this.dataSets;
	}
}
