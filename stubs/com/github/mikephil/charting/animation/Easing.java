// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations.
 */
public class Easing
{
	/**
	 * An easing curve: maps elapsed fraction to progress fraction.
	 */
	public interface EasingFunction extends TimeInterpolator
	{
	}

	/** Quadratic: speeds up over the first half, slows down over the second. */
	public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - (2f - 2f * t) * (2f - 2f * t) / 2f;
}
