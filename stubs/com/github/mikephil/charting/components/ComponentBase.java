// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A part of a chart (axis, legend, description) that can be hidden and has a text style.
 */
public class ComponentBase
{
	private boolean enabled = true;
	private int textColor = Color.BLACK;
	private float textSize = 10f;

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setTextColor(int color)
	{
		this.textColor = color;
	}

	public int getTextColor()
	{
		return this.textColor;
	}

	public void setTextSize(float sizeDp)
	{
		this.textSize = sizeDp;
	}

	public float getTextSize()
	{
		return this.textSize;
	}
}
