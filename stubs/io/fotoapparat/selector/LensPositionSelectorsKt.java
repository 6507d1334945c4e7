// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.LensPosition;

import java.util.Collection;
import java.util.function.Function;

/**
 * Selectors of the camera by the side it faces.
 */
public final class LensPositionSelectorsKt
{
	private LensPositionSelectorsKt()
	{
	}

	public static Function<Collection<LensPosition>, LensPosition> back()
	{
		return SelectorsKt.single(LensPosition.BACK);
	}
}
