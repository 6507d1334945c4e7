// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * What a bar chart reads from a bar series.
 */
public interface IBarDataSet
{
	List<BarEntry> getEntries();

	int getColor(int index);

	int getValueTextColor();

	float getValueTextSize();

	boolean isDrawValuesEnabled();

	ValueFormatter getValueFormatter();
}
