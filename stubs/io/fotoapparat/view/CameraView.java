// Stand-in for Fotoapparat (io.fotoapparat), which the registry does not serve; the camera is a device, so frames come from an image file.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.fotoapparat.parameter.ScaleType;

/**
 * Shows the camera preview.
 */
public class CameraView extends FrameLayout
{
	private final ImageView preview;

	public CameraView(Context context)
	{
		this(context, null);
	}

	public CameraView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.preview = new ImageView(context);
		addView(this.preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows a preview picture, scaled as asked; null clears it.
	 */
	public void showPreview(Bitmap bitmap, ScaleType scaleType)
	{
		this.preview.setScaleType(scaleType == ScaleType.CenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
		this.preview.setImageBitmap(bitmap);
	}
}
