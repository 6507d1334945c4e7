// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A bar series.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet
{
	public BarDataSet(List<BarEntry> entries, String label)
	{
		super(entries, label);
	}
}
