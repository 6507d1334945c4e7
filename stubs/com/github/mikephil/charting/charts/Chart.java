// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.ChartData;

/**
 * Base of the chart views: holds the data and draws a "no data" text until there is some.
 */
public abstract class Chart<D extends ChartData<?>> extends View
{
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final float density;
	private final ComponentBase description = new ComponentBase();
	private final ComponentBase legend = new ComponentBase();
	private D data;
	private int noDataTextColor = Color.GRAY;

	public Chart(Context context)
	{
		this(context, null);
	}

	public Chart(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.density = context.getResources().getDisplayMetrics().density;
	}

	public void setData(D data)
	{
		this.data = data;
	}

	public D getData()
	{
		return this.data;
	}

	public ComponentBase getDescription()
	{
		return this.description;
	}

	public ComponentBase getLegend()
	{
		return this.legend;
	}

	public void setNoDataTextColor(int color)
	{
		this.noDataTextColor = color;
	}

	/**
	 * Ignored in this stub, which takes no touch; MPAndroidChart turns all chart gestures on or
	 * off with it.
	 */
	public void setTouchEnabled(boolean enabled)
	{
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (this.data == null || this.data.getDataSets().isEmpty())
		{
			this.paint.setStyle(Paint.Style.FILL);
			this.paint.setColor(this.noDataTextColor);
			this.paint.setTextSize(12f * this.density);
			this.paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, this.paint);
			return;
		}
		drawChart(canvas, this.data);
	}

	/**
	 * Draws the data, which is present and has at least one data set.
	 */
	protected abstract void drawChart(Canvas canvas, D data);

	/**
	 * Draws centred text of the given size (dp) and colour.
	 */
	protected void drawText(Canvas canvas, String text, float x, float y, int color, float sizeDp)
	{
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(color);
		this.paint.setTextSize(sizeDp * this.density);
		this.paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, x, y, this.paint);
	}
}
