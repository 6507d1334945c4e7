/*
 * Mutable holder for one price mover with no logic. The card name, expansion code and name, number
 * string, rarity code and layout id identify the card, and three floats carry the price figures.
 * Nothing here derives percentage from changePrice and currentPrice, so the caller has to set all
 * three consistently.
 */
package com.cytevo.manager.business.model;

/**
 * A card whose price moved: current price, change and percentage.
 */
public class MoverModel
{
	private String cardName;
	private String expansionCode;
	private String expansionName;
	/**
	 * Kept as a string and stored as given; nothing here parses it.
	 */
	private String numberStr;
	private String rarityCode;
	/**
	 * A primitive long, so an unset layout id reads 0.
	 */
	private long layoutId;
	/**
	 * Floats hold about seven significant digits, so these are display values rather than exact
	 * money amounts. For example, a move from 4.00 to 5.00 is stored as changePrice 1.0 and
	 * currentPrice 5.0.
	 */
	private float changePrice;
	private float currentPrice;
	/**
	 * Set on its own; it is never computed from the two prices above.
	 */
	private float percentage;

	public String getCardName()
	{
		return this.cardName;
	}

	public void setCardName(String cardName)
	{
		this.cardName = cardName;
	}

	public String getExpansionCode()
	{
		return this.expansionCode;
	}

	public void setExpansionCode(String expansionCode)
	{
		this.expansionCode = expansionCode;
	}

	public String getExpansionName()
	{
		return this.expansionName;
	}

	public void setExpansionName(String expansionName)
	{
		this.expansionName = expansionName;
	}

	public String getNumberStr()
	{
		return this.numberStr;
	}

	public void setNumberStr(String numberStr)
	{
		this.numberStr = numberStr;
	}

	public String getRarityCode()
	{
		return this.rarityCode;
	}

	public void setRarityCode(String rarityCode)
	{
		this.rarityCode = rarityCode;
	}

	public long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(long layoutId)
	{
		this.layoutId = layoutId;
	}

	public float getChangePrice()
	{
		return this.changePrice;
	}

	public void setChangePrice(float changePrice)
	{
		this.changePrice = changePrice;
	}

	public float getCurrentPrice()
	{
		return this.currentPrice;
	}

	public void setCurrentPrice(float currentPrice)
	{
		this.currentPrice = currentPrice;
	}

	public float getPercentage()
	{
		return this.percentage;
	}

	public void setPercentage(float percentage)
	{
		this.percentage = percentage;
	}
}
