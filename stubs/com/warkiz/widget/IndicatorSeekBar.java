// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which the registry does not serve.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * A SeekBar that can hold fractional values and shows its value as text above the thumb. The layout
 * attributes isb_min, isb_max and isb_progress set the range and start value (defaults 0, 100, 0);
 * isb_progress_value_float="true" makes the values move in steps of 0.01 instead of 1.
 */
public class IndicatorSeekBar extends SeekBar
{
	private static final String PROGRESS = "${PROGRESS}";
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int scale = 1;
	private String indicatorTextFormat = PROGRESS;
	private boolean hideThumbText;
	private OnSeekChangeListener listener;

	public IndicatorSeekBar(Context context)
	{
		this(context, null);
	}

	public IndicatorSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		float min = 0f;
		float max = 100f;
		float progress = 0f;
		for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
		{
			switch (attrs.getAttributeName(i))
			{
				case "isb_min":
					min = attrs.getAttributeFloatValue(i, min);
					break;
				case "isb_max":
					max = attrs.getAttributeFloatValue(i, max);
					break;
				case "isb_progress":
					progress = attrs.getAttributeFloatValue(i, progress);
					break;
				case "isb_progress_value_float":
					this.scale = attrs.getAttributeBooleanValue(i, false) ? 100 : 1;
					break;
				// Any other attribute is ignored here, while the library also reads many more,
				// such as isb_ticks_count and isb_show_indicator.
				default:
					break;
			}
		}
		setMin(Math.round(min * this.scale));
		setMax(Math.round(max * this.scale));
		setProgress(progress);
		float density = context.getResources().getDisplayMetrics().density;
		this.textPaint.setTextSize(12f * density);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setColor(textColor(context));
		setPadding(getPaddingLeft(), getPaddingTop() + Math.round(18f * density), getPaddingRight(), getPaddingBottom());
		super.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser)
			{
				if (IndicatorSeekBar.this.listener != null)
				{
					IndicatorSeekBar.this.listener.onSeeking(new SeekParams(IndicatorSeekBar.this, value, getProgressFloat(), fromUser));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				if (IndicatorSeekBar.this.listener != null)
				{
					IndicatorSeekBar.this.listener.onStartTrackingTouch(IndicatorSeekBar.this);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				if (IndicatorSeekBar.this.listener != null)
				{
					IndicatorSeekBar.this.listener.onStopTrackingTouch(IndicatorSeekBar.this);
				}
			}
		});
	}

	private static int textColor(Context context)
	{
		TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
		int color = a.getColor(0, 0xFF000000);
		a.recycle();
		return color;
	}

	public void setProgress(float value)
	{
		setProgress(Math.round(value * this.scale));
	}

	public float getProgressFloat()
	{
		return getProgress() / (float) this.scale;
	}

	/**
	 * Text shown above the thumb; ${PROGRESS} stands for the value.
	 */
	public void setIndicatorTextFormat(String format)
	{
		this.indicatorTextFormat = format;
		invalidate();
	}

	public void hideThumbText(boolean hide)
	{
		this.hideThumbText = hide;
		invalidate();
	}

	public void setOnSeekChangeListener(OnSeekChangeListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (this.hideThumbText || getMax() <= getMin())
		{
			return;
		}
		String value = this.scale == 1 ? String.valueOf(getProgress()) : String.format(Locale.US, "%.2f", getProgressFloat());
		float fraction = (getProgress() - getMin()) / (float) (getMax() - getMin());
		float x = getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
		canvas.drawText(this.indicatorTextFormat.replace(PROGRESS, value), x, getPaddingTop() - this.textPaint.descent(), this.textPaint);
	}
}
