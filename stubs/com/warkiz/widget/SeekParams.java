// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which the registry does not serve.
package com.warkiz.widget;

/**
 * A change of an IndicatorSeekBar's progress.
 */
public class SeekParams
{
	public final IndicatorSeekBar seekBar;
	public final int progress;
	public final float progressFloat;
	public final boolean fromUser;

	public SeekParams(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUser)
	{
		this.seekBar = seekBar;
		this.progress = progress;
		this.progressFloat = progressFloat;
		this.fromUser = fromUser;
	}
}
