// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries with the colours and value-text style the charts draw them with.
 */
public class DataSet<T extends Entry>
{
	private final List<T> entries;
	private final String label;
	private int[] colors = {Color.rgb(64, 128, 255)};
	private int valueTextColor = Color.BLACK;
	private float valueTextSize = 9f;
	private boolean drawValues = true;
	private ValueFormatter valueFormatter = new ValueFormatter();

	public DataSet(List<T> entries, String label)
	{
		this.entries = entries != null ? entries : new ArrayList<>();
		this.label = label;
	}

	public List<T> getEntries()
	{
		return this.entries;
	}

	public String getLabel()
	{
		return this.label;
	}

	public void setColor(int color)
	{
		this.colors = new int[] {color};
	}

	public void setColors(int... colors)
	{
		this.colors = colors.clone();
	}

	/**
	 * Colour of the entry at index; the colours repeat when there are fewer colours than entries.
	 */
	public int getColor(int index)
	{
		return this.colors[index % this.colors.length];
	}

	public void setValueTextColor(int color)
	{
		this.valueTextColor = color;
	}

	public int getValueTextColor()
	{
		return this.valueTextColor;
	}

	public void setValueTextSize(float sizeDp)
	{
		this.valueTextSize = sizeDp;
	}

	public float getValueTextSize()
	{
		return this.valueTextSize;
	}

	public void setDrawValues(boolean enabled)
	{
		this.drawValues = enabled;
	}

	public boolean isDrawValuesEnabled()
	{
		return this.drawValues;
	}

	public void setValueFormatter(ValueFormatter formatter)
	{
		this.valueFormatter = formatter;
	}

	public ValueFormatter getValueFormatter()
	{
		return this.valueFormatter;
	}
}
