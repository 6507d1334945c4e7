// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.FocusMode;

import java.util.Collection;
import java.util.function.Function;

/**
 * Selectors of a focus mode; each picks its mode when the camera has it.
 */
public final class FocusModeSelectorsKt
{
	private FocusModeSelectorsKt()
	{
	}

	public static Function<Collection<FocusMode>, FocusMode> continuousFocusPicture()
	{
		return SelectorsKt.single(FocusMode.CONTINUOUS_PICTURE);
	}

	public static Function<Collection<FocusMode>, FocusMode> autoFocus()
	{
		return SelectorsKt.single(FocusMode.AUTO);
	}

	public static Function<Collection<FocusMode>, FocusMode> fixed()
	{
		return SelectorsKt.single(FocusMode.FIXED);
	}
}
