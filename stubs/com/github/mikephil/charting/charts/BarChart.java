// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bar chart: one bar per entry, centred on its x, rising from zero, with its value on top.
 */
public class BarChart extends BarLineChartBase<BarData>
{
	/**
	 * Fixed at 0.85 of an x unit here; in MPAndroidChart the width comes from BarData, where 0.85
	 * is only the default.
	 */
	private static final float BAR_WIDTH = 0.85f;
	private boolean drawBarShadow;
	private boolean fitBars;

	public BarChart(Context context)
	{
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BarChart(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Draws a grey full-height bar behind each bar.
	 */
	public void setDrawBarShadow(boolean enabled)
	{
		this.drawBarShadow = enabled;
	}

	/**
	 * Widens the x range by half a bar on each side so the outer bars are drawn whole.
	 */
	public void setFitBars(boolean enabled)
	{
		this.fitBars = enabled;
	}

	@Override
	protected float[] ranges(BarData data)
	{
		float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, 0f, 0f};
		for (IBarDataSet set : data.getDataSets())
		{
			widen(r, set.getEntries());
		}
		if (r[0] > r[1])
		{
			return new float[] {0f, 1f, 0f, 1f};
		}
		if (this.fitBars)
		{
			r[0] -= BAR_WIDTH / 2f;
			r[1] += BAR_WIDTH / 2f;
		}
		if (r[3] == r[2])
		{
			r[3] = r[2] + 1f;
		}
		return r;
	}

	@Override
	protected void drawSeries(Canvas canvas, BarData data, RectF area, float[] r)
	{
		this.paint.setStyle(Paint.Style.FILL);
		for (IBarDataSet set : data.getDataSets())
		{
			List<BarEntry> entries = set.getEntries();
			for (int i = 0; i < entries.size(); i++)
			{
				BarEntry e = entries.get(i);
				float left = mapX(e.getX() - BAR_WIDTH / 2f, area, r);
				float right = mapX(e.getX() + BAR_WIDTH / 2f, area, r);
				if (this.drawBarShadow)
				{
					this.paint.setColor(Color.argb(40, 0, 0, 0));
					canvas.drawRect(left, area.top, right, area.bottom, this.paint);
				}
				float zero = mapY(0f, area, r);
				float top = mapY(e.getY(), area, r);
				this.paint.setColor(set.getColor(i));
				canvas.drawRect(left, Math.min(zero, top), right, Math.max(zero, top), this.paint);
				if (set.isDrawValuesEnabled())
				{
					drawText(canvas, set.getValueFormatter().getFormattedValue(e.getY()), (left + right) / 2f,
							Math.min(zero, top) - 4f * this.density, set.getValueTextColor(), set.getValueTextSize());
					this.paint.setStyle(Paint.Style.FILL);
				}
			}
		}
	}
}
