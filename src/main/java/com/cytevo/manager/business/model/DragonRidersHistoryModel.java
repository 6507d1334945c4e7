/*
 * Mutable holder for one history row. It does no parsing or formatting, so the date stays whatever
 * string the caller stored and the status stays a raw int.
 */
package com.cytevo.manager.business.model;

/**
 * One transaction row of the Dragon Riders history.
 */
public class DragonRidersHistoryModel
{
	private String defaultImageUrl;
	private String externalOrderId;
	/**
	 * Boxed so a row can have no amount; a null passes through the getter unchanged.
	 */
	private Integer amount;
	private int status;
	private String date;
	/**
	 * An int holding the icon to draw beside the amount; it reads 0 until set.
	 */
	private int amountIcon;

	public String getDefaultImageUrl()
	{
		return this.defaultImageUrl;
	}

	public void setDefaultImageUrl(String defaultImageUrl)
	{
		this.defaultImageUrl = defaultImageUrl;
	}

	public String getExternalOrderId()
	{
		return this.externalOrderId;
	}

	public void setExternalOrderId(String externalOrderId)
	{
		this.externalOrderId = externalOrderId;
	}

	public Integer getAmount()
	{
		return this.amount;
	}

	public void setAmount(Integer amount)
	{
		this.amount = amount;
	}

	public int getStatus()
	{
		return this.status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getDate()
	{
		return this.date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public int getAmountIcon()
	{
		return this.amountIcon;
	}

	public void setAmountIcon(int amountIcon)
	{
		this.amountIcon = amountIcon;
	}
}
