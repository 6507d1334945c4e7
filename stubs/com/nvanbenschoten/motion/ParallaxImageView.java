// Stand-in for ParallaxImageView (com.nvanbenschoten.motion), which the registry does not serve.
package com.nvanbenschoten.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose picture shifts a little with the tilt of the device while the rotation sensor is
 * registered. The picture is drawn slightly enlarged so the shift never shows its edges.
 */
public class ParallaxImageView extends ImageView implements SensorEventListener
{
	private static final float SHIFT = 0.05f;
	private final SensorManager sensorManager;
	private float shiftX;
	private float shiftY;

	public ParallaxImageView(Context context)
	{
		this(context, null);
	}

	public ParallaxImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void registerSensorManager()
	{
		Sensor sensor = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
		if (sensor != null)
		{
			this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void unregisterSensorManager()
	{
		if (this.sensorManager != null)
		{
			this.sensorManager.unregisterListener(this);
		}
		this.shiftX = 0f;
		this.shiftY = 0f;
		invalidate();
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float[] rotation = new float[9];
		float[] orientation = new float[3];
		SensorManager.getRotationMatrixFromVector(rotation, event.values);
		SensorManager.getOrientation(rotation, orientation);
		// pitch and roll in radians, limited to a quarter turn, give a shift of up to SHIFT of the size
		this.shiftY = clamp(orientation[1] / (float) (Math.PI / 2)) * SHIFT * getHeight();
		this.shiftX = clamp(orientation[2] / (float) (Math.PI / 2)) * SHIFT * getWidth();
		invalidate();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	private static float clamp(float value)
	{
		return Math.max(-1f, Math.min(1f, value));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.save();
		float scale = 1f + 2f * SHIFT;
		canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		canvas.translate(this.shiftX / scale, this.shiftY / scale);
		super.onDraw(canvas);
		canvas.restore();
	}
}
