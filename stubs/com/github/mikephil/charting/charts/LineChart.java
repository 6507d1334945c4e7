// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Line chart: each series is a line through its points, with a circle on each point, its values
 * above the points and, when the legend is on, a legend of the series labels below.
 */
public class LineChart extends BarLineChartBase<LineData>
{
	public LineChart(Context context)
	{
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected float[] ranges(LineData data)
	{
		float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
		for (LineDataSet set : data.getDataSets())
		{
			widen(r, set.getEntries());
		}
		if (r[0] > r[1])
		{
			return new float[] {0f, 1f, 0f, 1f};
		}
		float pad = r[3] > r[2] ? (r[3] - r[2]) * 0.1f : 1f;
		r[2] -= pad;
		r[3] += pad;
		return r;
	}

	@Override
	protected float legendHeight(LineData data)
	{
		return hasLegend(data) ? 20f * this.density : 0f;
	}

	private boolean hasLegend(LineData data)
	{
		if (!getLegend().isEnabled())
		{
			return false;
		}
		for (LineDataSet set : data.getDataSets())
		{
			if (set.getLabel() != null && !set.getLabel().isEmpty())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	protected void drawSeries(Canvas canvas, LineData data, RectF area, float[] r)
	{
		for (LineDataSet set : data.getDataSets())
		{
			List<Entry> entries = set.getEntries();
			Path path = new Path();
			for (int i = 0; i < entries.size(); i++)
			{
				float x = mapX(entries.get(i).getX(), area, r);
				float y = mapY(entries.get(i).getY(), area, r);
				if (i == 0)
				{
					path.moveTo(x, y);
				}
				else
				{
					path.lineTo(x, y);
				}
			}
			this.paint.setStyle(Paint.Style.STROKE);
			this.paint.setStrokeWidth(set.getLineWidth() * this.density);
			this.paint.setColor(set.getColor(0));
			canvas.drawPath(path, this.paint);
			this.paint.setStyle(Paint.Style.FILL);
			for (Entry e : entries)
			{
				float x = mapX(e.getX(), area, r);
				float y = mapY(e.getY(), area, r);
				this.paint.setColor(set.getCircleColor());
				// This stub always draws each point's circle and hole at fixed 4 dp and 2 dp
				// radii. The library instead takes each data set's own circle radius and hole
				// radius, and lets a data set switch off its circles or the hole.
				canvas.drawCircle(x, y, 4f * this.density, this.paint);
				this.paint.setColor(set.getCircleHoleColor());
				canvas.drawCircle(x, y, 2f * this.density, this.paint);
				if (set.isDrawValuesEnabled())
				{
					drawText(canvas, set.getValueFormatter().getFormattedValue(e.getY()), x, y - 6f * this.density,
							set.getValueTextColor(), set.getValueTextSize());
				}
			}
		}
		if (hasLegend(data))
		{
			drawLegend(canvas, data);
		}
	}

	private void drawLegend(Canvas canvas, LineData data)
	{
		float x = 8f * this.density;
		float y = getHeight() - 8f * this.density;
		float box = 8f * this.density;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		for (LineDataSet set : data.getDataSets())
		{
			this.paint.setStyle(Paint.Style.FILL);
			this.paint.setColor(set.getColor(0));
			canvas.drawRect(x, y - box, x + box, y, this.paint);
			x += box * 1.5f;
			this.paint.setColor(getLegend().getTextColor());
			this.paint.setTextSize(getLegend().getTextSize() * this.density);
			this.paint.setTextAlign(Paint.Align.LEFT);
			String label = set.getLabel() != null ? set.getLabel() : "";
			canvas.drawText(label, x, y, this.paint);
			x += this.paint.measureText(label) + box * 2f;
		}
		canvas.restore();
	}
}
