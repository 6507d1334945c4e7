package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its text with an outline, used for expansion symbol glyphs. The outline colour is
 * the colour given to setShadowLayer (e.g. the rarity border colour); without one it draws as a plain
 * TextView.
 */
public class OutlineTextView extends AppCompatTextView
{
	private final float outlineWidth;

	public OutlineTextView(Context context)
	{
		this(context, null);
	}

	public OutlineTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.outlineWidth = 2 * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Layout layout = getLayout();
		// A shadow colour of 0 (transparent) turns the outline off.
		int outlineColor = getShadowColor();
		if (layout != null && outlineColor != 0)
		{
			TextPaint paint = getPaint();
			Paint.Style style = paint.getStyle();
			float strokeWidth = paint.getStrokeWidth();
			int color = paint.getColor();
			// The stroke pass is drawn first. super.onDraw then fills the glyphs over it, so only
			// the outer half of the stroke shows as an outline.
			paint.setStyle(Paint.Style.STROKE);
			// Round joins keep sharp glyph corners from drawing spikes.
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(this.outlineWidth);
			paint.setColor(outlineColor);
			canvas.save();
			// Applies the same padding and scroll offset TextView uses, so the outline lines up
			// with the filled text.
			canvas.translate(getTotalPaddingLeft() + getScrollX(), getTotalPaddingTop() + getScrollY());
			layout.draw(canvas);
			canvas.restore();
			// The paint is shared with super.onDraw; without restoring it, the text itself would
			// be drawn as an outline-coloured stroke.
			paint.setStyle(style);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(color);
		}
		super.onDraw(canvas);
	}
}
