package com.cytevo.manager.ui.controller;

import java.util.Collection;

import io.fotoapparat.parameter.Resolution;

/**
 * Picks the camera preview size closest to the scanner's default of 640x480: among the sizes with a 4:3
 * ratio if there are any, the one whose area is nearest to 640x480.
 */
public final class OptimalPreviewResolution
{
	private static final int TARGET_WIDTH = 640;
	private static final int TARGET_HEIGHT = 480;

	private OptimalPreviewResolution()
	{
	}

	public static Resolution getOptimalResolution(Collection<Resolution> previewResolutions)
	{
		// If even one 4:3 size exists, all other ratios are skipped. Otherwise every size is
		// considered.
		boolean anyFourThree = false;
		for (Resolution resolution : previewResolutions)
			anyFourThree |= isFourThree(resolution);
		Resolution best = null;
		long bestDifference = Long.MAX_VALUE;
		long targetArea = (long) TARGET_WIDTH * TARGET_HEIGHT;
		for (Resolution resolution : previewResolutions)
		{
			if (anyFourThree && !isFourThree(resolution))
				continue;
			// Areas are compared in long arithmetic. Example: 1280x960 differs by 921600 from
			// 307200; 640x480 differs by 0.
			long difference = Math.abs((long) resolution.width * resolution.height - targetArea);
			// The strict comparison keeps the first size found among equal differences.
			if (difference < bestDifference)
			{
				best = resolution;
				bestDifference = difference;
			}
		}
		// Null when the collection is empty.
		return best;
	}

	private static boolean isFourThree(Resolution resolution)
	{
		// Checks the long side against the short side, so 480x640 counts as 4:3 as well as
		// 640x480.
		return Math.max(resolution.width, resolution.height) * 3 == Math.min(resolution.width, resolution.height) * 4;
	}
}
