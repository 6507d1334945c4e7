// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.capability;

import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * What the camera supports. The stand-in camera is one back camera with fixed focus, no exposure
 * compensation, two frame-rate ranges and three 4:3 and 16:9 preview sizes.
 */
public class Capabilities
{
	public static final Capabilities STAND_IN = new Capabilities();

	public Collection<Resolution> getPreviewResolutions()
	{
		return Arrays.asList(new Resolution(640, 480), new Resolution(1280, 720), new Resolution(1280, 960));
	}

	public List<LensPosition> getLensPositions()
	{
		return Arrays.asList(LensPosition.BACK);
	}

	public List<FocusMode> getFocusModes()
	{
		return Arrays.asList(FocusMode.FIXED);
	}

	public List<Integer> getExposureCompensations()
	{
		return Arrays.asList(0);
	}

	public List<FpsRange> getPreviewFpsRanges()
	{
		return Arrays.asList(new FpsRange(7, 30), new FpsRange(30, 30));
	}
}
