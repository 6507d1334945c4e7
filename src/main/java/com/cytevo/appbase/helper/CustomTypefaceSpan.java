package com.cytevo.appbase.helper;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws text in a given Typeface, optionally at a given text size (a size of 0 or less keeps the
 * current one). With centered set, the glyphs are shifted so they sit centered on the line.
 */
public class CustomTypefaceSpan extends TypefaceSpan
{
	private final Typeface typeface;
	private final float size;
	private final boolean centered;

	public CustomTypefaceSpan(String family, Typeface typeface, float size, boolean centered)
	{
		super(family);
		this.typeface = typeface;
		this.size = size;
		this.centered = centered;
	}

	@Override
	public void updateDrawState(TextPaint paint)
	{
		// Measuring and drawing apply the same change, so the line is sized for the glyphs that
		// are drawn.
		apply(paint);
	}

	@Override
	public void updateMeasureState(TextPaint paint)
	{
		apply(paint);
	}

	private void apply(TextPaint paint)
	{
		// Metrics of the previous font and size, read before they are replaced.
		float oldAscent = paint.ascent();
		float oldDescent = paint.descent();
		paint.setTypeface(this.typeface);
		if (this.size > 0)
			paint.setTextSize(this.size);
		if (this.centered)
			paint.baselineShift += (int) (((oldAscent + oldDescent) - (paint.ascent() + paint.descent())) / 2);
	}
}
