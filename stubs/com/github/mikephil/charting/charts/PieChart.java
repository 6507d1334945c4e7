// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie (donut) chart: one slice per entry, sized by its share of the total, around a hole.
 */
public class PieChart extends Chart<PieData>
{
	private float holeRadius = 50f;
	private float transparentCircleRadius = 55f;
	private int holeColor = Color.WHITE;
	private int transparentCircleColor = Color.argb(100, 255, 255, 255);
	private float rotationAngle = 270f;

	public PieChart(Context context)
	{
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Hole radius in percent of the pie radius.
	 */
	public void setHoleRadius(float percent)
	{
		this.holeRadius = percent;
	}

	/**
	 * Radius, in percent of the pie radius, of the see-through ring drawn around the hole.
	 */
	public void setTransparentCircleRadius(float percent)
	{
		this.transparentCircleRadius = percent;
	}

	public void setHoleColor(int color)
	{
		this.holeColor = color;
	}

	public void setTransparentCircleColor(int color)
	{
		this.transparentCircleColor = color;
	}

	/**
	 * Whether the user may turn the pie by touch; this chart takes no touch, so nothing to keep.
	 */
	public void setRotationEnabled(boolean enabled)
	{
	}

	/**
	 * Turns the pie from one angle to another over the given time, following the easing curve.
	 */
	public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing)
	{
		ValueAnimator animator = ValueAnimator.ofFloat(fromAngle, toAngle);
		animator.setDuration(durationMillis);
		animator.setInterpolator(easing);
		animator.addUpdateListener(a ->
		{
			this.rotationAngle = (float) a.getAnimatedValue();
			invalidate();
		});
		animator.start();
	}

	@Override
	protected void drawChart(Canvas canvas, PieData data)
	{
		PieDataSet set = data.getDataSets().get(0);
		List<PieEntry> entries = set.getEntries();
		float total = 0f;
		for (PieEntry e : entries)
		{
			total += Math.max(e.getValue(), 0f);
		}
		float radius = Math.min(getWidth(), getHeight()) / 2f - 4f * this.density;
		if (total <= 0f || radius <= 0f)
		{
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		float gap = (float) Math.toDegrees(set.getSliceSpace() * this.density / radius);
		float angle = this.rotationAngle;
		this.paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < entries.size(); i++)
		{
			float sweep = Math.max(entries.get(i).getValue(), 0f) / total * 360f;
			if (sweep > gap)
			{
				this.paint.setColor(set.getColor(i));
				canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, this.paint);
			}
			angle += sweep;
		}
		this.paint.setColor(this.transparentCircleColor);
		canvas.drawCircle(cx, cy, radius * this.transparentCircleRadius / 100f, this.paint);
		this.paint.setColor(this.holeColor);
		canvas.drawCircle(cx, cy, radius * this.holeRadius / 100f, this.paint);
		// Slice labels are never drawn in this stub, while MPAndroidChart draws each entry's label
		// by default.
		if (set.isDrawValuesEnabled())
		{
			angle = this.rotationAngle;
			float textRadius = radius * (1f + this.holeRadius / 100f) / 2f;
			for (PieEntry e : entries)
			{
				float sweep = Math.max(e.getValue(), 0f) / total * 360f;
				double mid = Math.toRadians(angle + sweep / 2f);
				drawText(canvas, set.getValueFormatter().getFormattedValue(e.getValue()),
						cx + (float) Math.cos(mid) * textRadius, cy + (float) Math.sin(mid) * textRadius,
						set.getValueTextColor(), set.getValueTextSize());
				angle += sweep;
			}
		}
	}
}
