// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.selector;

import java.util.Collection;
import java.util.function.Function;

/**
 * Selectors of the exposure compensation step.
 */
public final class ExposureCompensationSelectorsKt
{
	private ExposureCompensationSelectorsKt()
	{
	}

	/**
	 * No compensation (step 0), when the camera offers it.
	 */
	public static Function<Collection<Integer>, Integer> defaultExposure()
	{
		return SelectorsKt.single(0);
	}
}
