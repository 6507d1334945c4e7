package com.cytevo.manager.business.model;

/**
 * Counts of the user's active price alerts, split by the threshold side that is watched.
 */
public class ActiveAlert
{
	/**
	 * Both counts start at 0; the setters accept any int, including negative values.
	 */
	private int higherThresholdCount;
	private int lowerThresholdCount;

	public int getHigherThresholdCount()
	{
		return this.higherThresholdCount;
	}

	public void setHigherThresholdCount(int higherThresholdCount)
	{
		this.higherThresholdCount = higherThresholdCount;
	}

	public int getLowerThresholdCount()
	{
		return this.lowerThresholdCount;
	}

	public void setLowerThresholdCount(int lowerThresholdCount)
	{
		this.lowerThresholdCount = lowerThresholdCount;
	}
}
