/*
 * Describes one price column as a bean: three string keys for its label, name and type, plus an
 * int price index and provider id, set and read through plain accessors.
 */
package com.cytevo.manager.business.model;

/**
 * A price column to display: its index, provider and label, name and type keys.
 */
public class PriceFieldModel
{
	private String labelKey;
	private String nameKey;
	private String typeKey;
	/**
	 * Both ints read as 0 until set, so an unset column cannot be told from index 0 or provider 0.
	 */
	private int priceIndex;
	private int providerId;

	public String getLabelKey()
	{
		return this.labelKey;
	}

	public void setLabelKey(String labelKey)
	{
		this.labelKey = labelKey;
	}

	public String getNameKey()
	{
		return this.nameKey;
	}

	public void setNameKey(String nameKey)
	{
		this.nameKey = nameKey;
	}

	public String getTypeKey()
	{
		return this.typeKey;
	}

	public void setTypeKey(String typeKey)
	{
		this.typeKey = typeKey;
	}

	public int getPriceIndex()
	{
		return this.priceIndex;
	}

	public void setPriceIndex(int priceIndex)
	{
		this.priceIndex = priceIndex;
	}

	public int getProviderId()
	{
		return this.providerId;
	}

	public void setProviderId(int providerId)
	{
		this.providerId = providerId;
	}
}
