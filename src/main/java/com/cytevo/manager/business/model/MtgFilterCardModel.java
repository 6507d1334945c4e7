/*
 * Holds one advanced-search result card as a mutable bean: name, expansion and mana cost as text,
 * an int number and two long ids, each read and written through a plain getter and setter pair.
 */
package com.cytevo.manager.business.model;

/**
 * One card found by the advanced search.
 */
public class MtgFilterCardModel
{
	private String cardName;
	private String expansion;
	private String manaCost;
	/**
	 * Kept as an int here, while PriceModel holds its number as the string numberStr. It reads as
	 * 0 until set.
	 */
	private int number;
	private long layoutId;
	/**
	 * The c in physicalcardId and its accessors is lower case. Until set it reads as 0, which
	 * cannot be told apart from an id of zero.
	 */
	private long physicalcardId;

	public String getCardName()
	{
		return this.cardName;
	}

	public void setCardName(String cardName)
	{
		this.cardName = cardName;
	}

	public String getExpansion()
	{
		return this.expansion;
	}

	public void setExpansion(String expansion)
	{
		this.expansion = expansion;
	}

	public String getManaCost()
	{
		return this.manaCost;
	}

	public void setManaCost(String manaCost)
	{
		this.manaCost = manaCost;
	}

	public int getNumber()
	{
		return this.number;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(long layoutId)
	{
		this.layoutId = layoutId;
	}

	public long getPhysicalcardId()
	{
		return this.physicalcardId;
	}

	public void setPhysicalcardId(long physicalcardId)
	{
		this.physicalcardId = physicalcardId;
	}
}
