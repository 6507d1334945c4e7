// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.selector;

import java.util.Collection;
import java.util.function.Function;

/**
 * Combinations of selectors. A selector picks one of the values a camera supports, or null for none.
 */
public final class SelectorsKt
{
	private SelectorsKt()
	{
	}

	/**
	 * The choice of the first selector that finds one.
	 */
	@SafeVarargs
	public static <T> Function<Collection<T>, T> firstAvailable(Function<Collection<T>, T>... selectors)
	{
		return available ->
		{
			for (Function<Collection<T>, T> selector : selectors)
			{
				T value = selector.apply(available);
				if (value != null)
				{
					return value;
				}
			}
			return null;
		};
	}

	static <T> Function<Collection<T>, T> single(T wanted)
	{
		return available -> available.contains(wanted) ? wanted : null;
	}
}
