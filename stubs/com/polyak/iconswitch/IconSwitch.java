// Stand-in for IconSwitch (com.polyak:icon-switch), which the registry does not serve.
package com.polyak.iconswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-sided switch: a rounded track with a knob on the checked side. A tap moves the knob to the other
 * side and tells the listener.
 */
public class IconSwitch extends View
{
	/**
	 * The side that is checked.
	 */
	public enum Checked
	{
		LEFT, RIGHT
	}

	/**
	 * Told when a tap changes the checked side.
	 */
	public interface CheckedChangeListener
	{
		void onCheckChanged(Checked current);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private Checked checked = Checked.LEFT;
	private CheckedChangeListener listener;

	public IconSwitch(Context context)
	{
		this(context, null);
	}

	public IconSwitch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.density = context.getResources().getDisplayMetrics().density;
		setClickable(true);
		super.setOnClickListener(v -> toggle());
	}

	public void setChecked(Checked checked)
	{
		this.checked = checked;
		invalidate();
	}

	public Checked getChecked()
	{
		return this.checked;
	}

	public void setCheckedChangeListener(CheckedChangeListener listener)
	{
		this.listener = listener;
	}

	private void toggle()
	{
		setChecked(this.checked == Checked.LEFT ? Checked.RIGHT : Checked.LEFT);
		if (this.listener != null)
		{
			this.listener.onCheckChanged(this.checked);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(resolveSize(Math.round(64 * this.density), widthMeasureSpec),
				resolveSize(Math.round(32 * this.density), heightMeasureSpec));
	}

	/**
	 * Unlike IconSwitch, this stub draws no icons and does not animate, only the track and the
	 * knob.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		float h = getHeight();
		float w = getWidth();
		this.paint.setColor(Color.argb(90, 255, 255, 255));
		canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2f, h / 2f, this.paint);
		this.paint.setColor(Color.WHITE);
		float cx = this.checked == Checked.LEFT ? h / 2f : w - h / 2f;
		canvas.drawCircle(cx, h / 2f, h / 2f - 2 * this.density, this.paint);
	}
}
