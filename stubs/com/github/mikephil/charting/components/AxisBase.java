// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart axis: its line, grid lines, labels and how the label positions are chosen.
 */
public class AxisBase extends ComponentBase
{
	private boolean drawGridLines = true;
	private boolean drawAxisLine = true;
	private boolean drawLabels = true;
	private float granularity;
	private int labelCount = 6;
	private boolean forceLabelCount;
	private ValueFormatter valueFormatter = new ValueFormatter();

	public void setDrawGridLines(boolean enabled)
	{
		this.drawGridLines = enabled;
	}

	public boolean isDrawGridLinesEnabled()
	{
		return this.drawGridLines;
	}

	public void setDrawAxisLine(boolean enabled)
	{
		this.drawAxisLine = enabled;
	}

	public boolean isDrawAxisLineEnabled()
	{
		return this.drawAxisLine;
	}

	public void setDrawLabels(boolean enabled)
	{
		this.drawLabels = enabled;
	}

	public boolean isDrawLabelsEnabled()
	{
		return this.drawLabels;
	}

	/**
	 * Smallest step between two labels.
	 */
	public void setGranularity(float granularity)
	{
		this.granularity = granularity;
	}

	/**
	 * Number of labels; with force, exactly that many, evenly spread from the first to the last value.
	 */
	public void setLabelCount(int count, boolean force)
	{
		// Stored unclamped here; MPAndroidChart keeps the count within 2 to 25.
		this.labelCount = count;
		this.forceLabelCount = force;
	}

	public void setValueFormatter(ValueFormatter formatter)
	{
		this.valueFormatter = formatter;
	}

	public ValueFormatter getValueFormatter()
	{
		return this.valueFormatter;
	}

	/**
	 * The positions between min and max where labels (and grid lines) go.
	 */
	public List<Float> labelPositions(float min, float max)
	{
		List<Float> positions = new ArrayList<>();
		int count = Math.max(this.labelCount, 2);
		float range = max - min;
		if (range <= 0f)
		{
			positions.add(min);
			return positions;
		}
		if (this.forceLabelCount)
		{
			for (int i = 0; i < count; i++)
			{
				positions.add(min + range * i / (count - 1));
			}
			return positions;
		}
		float step = range / (count - 1);
		if (this.granularity > 0f)
		{
			step = (float) Math.ceil(step / this.granularity) * this.granularity;
		}
		for (float p = (float) Math.ceil(min / step) * step; p <= max + step / 1000f; p += step)
		{
			positions.add(p);
		}
		return positions;
	}
}
