// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go above or below the plot.
 */
public class XAxis extends AxisBase
{
	/**
	 * Where the labels of the x axis are drawn.
	 */
	public enum XAxisPosition
	{
		/**
		 * The library also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
		 */
		TOP, BOTTOM
	}

	private XAxisPosition position = XAxisPosition.TOP;

	public void setPosition(XAxisPosition position)
	{
		this.position = position;
	}

	public XAxisPosition getPosition()
	{
		return this.position;
	}
}
