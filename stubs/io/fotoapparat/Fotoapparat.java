// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.CameraException;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.Collection;
import java.util.function.Function;

/**
 * The camera. This stand-in films a still picture: the image file camera_frame.jpg in the app's files
 * folder. While started it shows the picture in the camera view and hands it, scaled to the chosen
 * preview size and encoded as NV21, to the frame processor at the chosen frame rate. Failures (no
 * picture, a setting the camera does not support) go to the camera error callback.
 */
public class Fotoapparat
{
	private static final String FRAME_IMAGE = "camera_frame.jpg";
	private final Builder settings;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Thread frameThread;

	private Fotoapparat(Builder settings)
	{
		this.settings = settings;
	}

	public static Builder with(Context context)
	{
		return new Builder(context);
	}

	public PendingResult<Capabilities> getCapabilities()
	{
		return new PendingResult<>(Capabilities.STAND_IN);
	}

	/**
	 * Opens the camera and starts the preview frames.
	 */
	public synchronized void start()
	{
		if (this.frameThread != null)
		{
			return;
		}
		this.frameThread = new Thread(this::run, "Fotoapparat frames");
		this.frameThread.start();
	}

	/**
	 * Stops the preview frames and closes the camera.
	 */
	public synchronized void stop()
	{
		if (this.frameThread != null)
		{
			this.frameThread.interrupt();
			this.frameThread = null;
		}
	}

	private void run()
	{
		Capabilities caps = Capabilities.STAND_IN;
		try
		{
			require(this.settings.lensPosition, caps.getLensPositions(), "lens position");
			require(this.settings.focusMode, caps.getFocusModes(), "focus mode");
			require(this.settings.exposure, caps.getExposureCompensations(), "exposure compensation");
			FpsRange fps = require(this.settings.fpsRange, caps.getPreviewFpsRanges(), "frame rate");
			Resolution size = this.settings.resolution != null
					? this.settings.resolution.apply(caps.getPreviewResolutions()) : new Resolution(640, 480);
			if (size == null || !caps.getPreviewResolutions().contains(size))
			{
				throw new CameraException("Resolution " + size + " is not supported by the camera");
			}
			File file = new File(this.settings.context.getFilesDir(), FRAME_IMAGE);
			// The picture is read once per start, so a new file shows only after stop and start,
			// where a real camera gives fresh frames.
			Bitmap picture = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
			if (picture == null)
			{
				throw new CameraException("Camera not available: no picture at " + file);
			}
			Bitmap scaled = Bitmap.createScaledBitmap(picture, size.width, size.height, true);
			if (this.settings.view != null)
			{
				this.mainHandler.post(() -> this.settings.view.showPreview(scaled, this.settings.scaleType));
			}
			byte[] nv21 = toNv21(scaled);
			long interval = 1000L / Math.max(1, fps != null ? fps.max : 30);
			while (!Thread.currentThread().isInterrupted())
			{
				if (this.settings.frameProcessor != null)
				{
					this.settings.frameProcessor.process(new Frame(size, nv21.clone()));
				}
				Thread.sleep(interval);
			}
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		catch (CameraException e)
		{
			if (this.settings.errorListener != null)
			{
				this.mainHandler.post(() -> this.settings.errorListener.onError(e));
			}
		}
	}

	private static <T> T require(Function<Collection<T>, T> selector, Collection<T> available, String what)
	{
		if (selector == null)
		{
			return null;
		}
		T value = selector.apply(available);
		if (value == null)
		{
			throw new CameraException("The camera has no " + what + " matching the selector");
		}
		return value;
	}

	/**
	 * Encodes a bitmap as NV21: the Y plane, then one V/U pair per 2x2 block, taken from its top-left pixel (BT.601).
	 */
	private static byte[] toNv21(Bitmap bitmap)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] argb = new int[w * h];
		bitmap.getPixels(argb, 0, w, 0, 0, w, h);
		byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
		for (int i = 0; i < w * h; i++)
		{
			int c = argb[i];
			int r = (c >> 16) & 0xFF;
			int g = (c >> 8) & 0xFF;
			int b = c & 0xFF;
			out[i] = (byte) Math.round(16 + 0.257f * r + 0.504f * g + 0.098f * b);
			if ((i / w) % 2 == 0 && (i % w) % 2 == 0)
			{
				int index = w * h + (i / w / 2) * w + (i % w);
				out[index] = (byte) Math.round(128 + 0.439f * r - 0.368f * g - 0.071f * b);
				if (index + 1 < out.length)
				{
					out[index + 1] = (byte) Math.round(128 - 0.148f * r - 0.291f * g + 0.439f * b);
				}
			}
		}
		return out;
	}

	/**
	 * The camera's settings, set one by one before build.
	 */
	public static class Builder
	{
		private final Context context;
		private CameraView view;
		private ScaleType scaleType = ScaleType.CenterCrop;
		private Function<Collection<Resolution>, Resolution> resolution;
		private Function<Collection<Integer>, Integer> exposure;
		private Function<Collection<FpsRange>, FpsRange> fpsRange;
		private Function<Collection<LensPosition>, LensPosition> lensPosition;
		private Function<Collection<FocusMode>, FocusMode> focusMode;
		private FrameProcessor frameProcessor;
		private CameraErrorListener errorListener;

		private Builder(Context context)
		{
			this.context = context.getApplicationContext();
		}

		public Builder into(CameraView view)
		{
			this.view = view;
			return this;
		}

		public Builder previewScaleType(ScaleType scaleType)
		{
			this.scaleType = scaleType;
			return this;
		}

		public Builder previewResolution(Function<Collection<Resolution>, Resolution> selector)
		{
			this.resolution = selector;
			return this;
		}

		public Builder exposureCompensation(Function<Collection<Integer>, Integer> selector)
		{
			this.exposure = selector;
			return this;
		}

		public Builder previewFpsRange(Function<Collection<FpsRange>, FpsRange> selector)
		{
			this.fpsRange = selector;
			return this;
		}

		public Builder lensPosition(Function<Collection<LensPosition>, LensPosition> selector)
		{
			this.lensPosition = selector;
			return this;
		}

		public Builder focusMode(Function<Collection<FocusMode>, FocusMode> selector)
		{
			this.focusMode = selector;
			return this;
		}

		public Builder frameProcessor(FrameProcessor frameProcessor)
		{
			this.frameProcessor = frameProcessor;
			return this;
		}

		public Builder cameraErrorCallback(CameraErrorListener listener)
		{
			this.errorListener = listener;
			return this;
		}

		public Fotoapparat build()
		{
			return new Fotoapparat(this);
		}
	}
}
