// Stand-in for EasyRS (io.github.silvaren:easyrs), which the registry does not serve.
package io.github.silvaren.easyrs.tools;

import android.graphics.Bitmap;
import android.renderscript.RenderScript;

/**
 * Converts camera frames in NV21 (a full-size Y plane, then interleaved V/U samples for each 2x2 block)
 * to bitmaps, in plain Java (the RenderScript context is not needed).
 */
public final class Nv21Image
{
	private Nv21Image()
	{
	}

	public static Bitmap nv21ToBitmap(RenderScript rs, byte[] nv21, int width, int height)
	{
		int[] argb = new int[width * height];
		int frameSize = width * height;
		for (int row = 0; row < height; row++)
		{
			int uv = frameSize + (row >> 1) * width;
			for (int col = 0; col < width; col++)
			{
				int y = Math.max(0, (nv21[row * width + col] & 0xFF) - 16);
				int v = (nv21[uv + (col & ~1)] & 0xFF) - 128;
				int u = (nv21[uv + (col & ~1) + 1] & 0xFF) - 128;
				// BT.601 limited range to RGB
				int r = clamp(Math.round(1.164f * y + 1.596f * v));
				int g = clamp(Math.round(1.164f * y - 0.813f * v - 0.391f * u));
				int b = clamp(Math.round(1.164f * y + 2.018f * u));
				argb[row * width + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
			}
		}
		return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(int value)
	{
		return Math.max(0, Math.min(255, value));
	}
}
