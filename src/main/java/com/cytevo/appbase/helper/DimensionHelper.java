package com.cytevo.appbase.helper;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts density-independent pixels to pixels.
 */
public class DimensionHelper
{
	/**
	 * Converts dp to px with the screen density; horizontal selects the x-axis density (xdpi)
	 * instead of the generalized one.
	 */
	public static int dpToPx(Context context, int dp, boolean horizontal)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// xdpi is physical pixels per inch. At 320 xdpi, 10 dp gives 10 * 320 / 160 = 20 px.
		float scale = horizontal ? metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT : metrics.density;
		return Math.round(dp * scale);
	}
}
