// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Base of the charts with x and y axes: lays out the plot area and draws the axes, grid and labels;
 * subclasses give the value ranges and draw the series.
 */
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D>
{
	private final XAxis xAxis = new XAxis();
	private final AxisBase axisLeft = new AxisBase();
	private final AxisBase axisRight = new AxisBase();
	private boolean drawGridBackground;
	private float[] viewPortOffsets;

	public BarLineChartBase(Context context)
	{
		super(context);
	}

	public BarLineChartBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BarLineChartBase(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public XAxis getXAxis()
	{
		return this.xAxis;
	}

	public AxisBase getAxisLeft()
	{
		return this.axisLeft;
	}

	public AxisBase getAxisRight()
	{
		return this.axisRight;
	}

	public void setDrawGridBackground(boolean enabled)
	{
		this.drawGridBackground = enabled;
	}

	/**
	 * Pinch zoom is ignored here because this stub takes no touch input. In the library, this
	 * setting lets a pinch zoom both axes together.
	 */
	public void setPinchZoom(boolean enabled)
	{
	}

	/**
	 * Double-tap zoom is ignored here as well. In the library, a double tap zooms the chart in
	 * when this is enabled.
	 */
	public void setDoubleTapToZoomEnabled(boolean enabled)
	{
	}

	/**
	 * Fixes the space (px) between the view's edges and the plot area.
	 */
	public void setViewPortOffsets(float left, float top, float right, float bottom)
	{
		this.viewPortOffsets = new float[] {left, top, right, bottom};
	}

	/**
	 * Returns {minX, maxX, minY, maxY} of the data.
	 */
	protected abstract float[] ranges(D data);

	/**
	 * Widens the ranges {minX, maxX, minY, maxY} to take in the entries.
	 */
	protected static void widen(float[] r, List<? extends Entry> entries)
	{
		for (Entry e : entries)
		{
			r[0] = Math.min(r[0], e.getX());
			r[1] = Math.max(r[1], e.getX());
			r[2] = Math.min(r[2], e.getY());
			r[3] = Math.max(r[3], e.getY());
		}
	}

	/**
	 * Draws the series inside the plot area, with x/y mapped by the ranges.
	 */
	protected abstract void drawSeries(Canvas canvas, D data, RectF area, float[] ranges);

	/**
	 * Space (px) kept below the plot for a legend.
	 */
	protected float legendHeight(D data)
	{
		return 0f;
	}

	protected float mapX(float x, RectF area, float[] r)
	{
		return r[1] > r[0] ? area.left + (x - r[0]) / (r[1] - r[0]) * area.width() : area.centerX();
	}

	protected float mapY(float y, RectF area, float[] r)
	{
		return r[3] > r[2] ? area.bottom - (y - r[2]) / (r[3] - r[2]) * area.height() : area.centerY();
	}

	private boolean labelsShown(AxisBase axis)
	{
		return axis.isEnabled() && axis.isDrawLabelsEnabled();
	}

	@Override
	protected void drawChart(Canvas canvas, D data)
	{
		float[] r = ranges(data);
		float gap = 8f * this.density;
		float label = 16f * this.density;
		boolean xLabels = labelsShown(this.xAxis);
		boolean bottom = this.xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
		RectF area;
		if (this.viewPortOffsets != null)
		{
			area = new RectF(this.viewPortOffsets[0], this.viewPortOffsets[1],
					getWidth() - this.viewPortOffsets[2], getHeight() - this.viewPortOffsets[3]);
		}
		else
		{
			area = new RectF(gap + (labelsShown(this.axisLeft) ? 4 * label : 0f),
					gap + (xLabels && !bottom ? label : 0f),
					getWidth() - gap - (labelsShown(this.axisRight) ? 4 * label : 0f),
					getHeight() - gap - (xLabels && bottom ? label : 0f) - legendHeight(data));
		}
		if (this.drawGridBackground)
		{
			this.paint.setStyle(Paint.Style.FILL);
			this.paint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(area, this.paint);
		}
		this.paint.setStrokeWidth(this.density);
		// x axis: grid lines, axis line and labels
		for (float x : this.xAxis.labelPositions(r[0], r[1]))
		{
			float px = mapX(x, area, r);
			if (this.xAxis.isEnabled() && this.xAxis.isDrawGridLinesEnabled())
			{
				this.paint.setColor(Color.LTGRAY);
				canvas.drawLine(px, area.top, px, area.bottom, this.paint);
			}
			if (xLabels)
			{
				float py = bottom ? area.bottom + label * 0.9f : area.top - label * 0.3f;
				drawText(canvas, this.xAxis.getValueFormatter().getFormattedValue(x), px, py,
						this.xAxis.getTextColor(), this.xAxis.getTextSize());
			}
		}
		if (this.xAxis.isEnabled() && this.xAxis.isDrawAxisLineEnabled())
		{
			this.paint.setColor(Color.GRAY);
			float py = bottom ? area.bottom : area.top;
			canvas.drawLine(area.left, py, area.right, py, this.paint);
		}
		drawYAxis(canvas, this.axisLeft, area, r, area.left, -2f * label);
		drawYAxis(canvas, this.axisRight, area, r, area.right, 2f * label);
		canvas.save();
		canvas.clipRect(0, area.top - label, getWidth(), area.bottom);
		drawSeries(canvas, data, area, r);
		canvas.restore();
	}

	private void drawYAxis(Canvas canvas, AxisBase axis, RectF area, float[] r, float lineX, float labelShift)
	{
		if (!axis.isEnabled())
		{
			return;
		}
		for (float y : axis.labelPositions(r[2], r[3]))
		{
			float py = mapY(y, area, r);
			if (axis.isDrawGridLinesEnabled())
			{
				this.paint.setColor(Color.LTGRAY);
				canvas.drawLine(area.left, py, area.right, py, this.paint);
			}
			if (axis.isDrawLabelsEnabled())
			{
				drawText(canvas, axis.getValueFormatter().getFormattedValue(y), lineX + labelShift, py,
						axis.getTextColor(), axis.getTextSize());
			}
		}
		if (axis.isDrawAxisLineEnabled())
		{
			this.paint.setColor(Color.GRAY);
			canvas.drawLine(lineX, area.top, lineX, area.bottom, this.paint);
		}
	}
}
