// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which the registry does not serve.
package com.warkiz.widget;

/**
 * Told about changes of an IndicatorSeekBar and about the user's drags.
 */
public interface OnSeekChangeListener
{
	void onSeeking(SeekParams seekParams);

	void onStartTrackingTouch(IndicatorSeekBar seekBar);

	void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
