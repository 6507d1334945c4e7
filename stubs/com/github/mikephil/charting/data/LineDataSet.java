// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * A line series: the points are joined by a line and marked with circles.
 */
public class LineDataSet extends DataSet<Entry>
{
	/**
	 * Starts at 1 dp here, 2.5 in MPAndroidChart.
	 */
	private float lineWidth = 1f;
	private int circleColor = Color.rgb(64, 128, 255);
	private int circleHoleColor = Color.WHITE;

	public LineDataSet(List<Entry> entries, String label)
	{
		super(entries, label);
	}

	public void setLineWidth(float widthDp)
	{
		this.lineWidth = widthDp;
	}

	public float getLineWidth()
	{
		return this.lineWidth;
	}

	public void setCircleColor(int color)
	{
		this.circleColor = color;
	}

	public int getCircleColor()
	{
		return this.circleColor;
	}

	public void setCircleHoleColor(int color)
	{
		this.circleHoleColor = color;
	}

	public int getCircleHoleColor()
	{
		return this.circleHoleColor;
	}
}
