/*
 * Holds a subscription plan's name and its monthly and yearly prices, all as strings kept as
 * given. Nothing here parses or checks them.
 */
package com.cytevo.manager.business.model;

/**
 * A subscription plan with its monthly and yearly prices.
 */
public class SubscriptionModel
{
	private String name;
	private String monthlyPrice;
	private String yearlyPrice;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getMonthlyPrice()
	{
		return this.monthlyPrice;
	}

	public void setMonthlyPrice(String monthlyPrice)
	{
		this.monthlyPrice = monthlyPrice;
	}

	public String getYearlyPrice()
	{
		return this.yearlyPrice;
	}

	public void setYearlyPrice(String yearlyPrice)
	{
		this.yearlyPrice = yearlyPrice;
	}
}
