// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie chart, with the gap drawn between slices.
 */
public class PieDataSet extends DataSet<PieEntry>
{
	private float sliceSpace;

	public PieDataSet(List<PieEntry> entries, String label)
	{
		super(entries, label);
	}

	public void setSliceSpace(float spaceDp)
	{
		// MPAndroidChart clamps this to 0 to 20; not here.
		this.sliceSpace = spaceDp;
	}

	public float getSliceSpace()
	{
		return this.sliceSpace;
	}
}
