// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.FpsRange;

import java.util.Collection;
import java.util.function.Function;

/**
 * Selectors of the preview frame-rate range.
 */
public final class PreviewFpsRangeSelectorsKt
{
	private PreviewFpsRangeSelectorsKt()
	{
	}

	/**
	 * Of the variable ranges (min below max), the one with the highest maximum.
	 */
	public static Function<Collection<FpsRange>, FpsRange> highestNonFixedFps()
	{
		return available ->
		{
			FpsRange best = null;
			for (FpsRange range : available)
			{
				if (range.min < range.max && (best == null || range.max > best.max))
				{
					best = range;
				}
			}
			return best;
		};
	}
}
