/*
 * Holds one wish-list card row as a mutable bean: an id string, a name and an extended type, its
 * condition, the language, layout, printing and rarity ids, a quantity, and nested PriceModel and
 * ExpansionIconModel objects. Each field has a plain getter and setter that store or return it
 * directly, with nothing checked.
 */
package com.cytevo.manager.business.model;

import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;

/**
 * One card row of the wish list.
 */
public class WishListCardLayoutModel
{
	private String wishListCardFriendlyId;
	private String name;
	private String extendedType;
	/**
	 * Null until set, because nothing here gives a default condition.
	 */
	private ConditionEnumAppEnum condition;
	/**
	 * This is a boxed Long, unlike the other ids, so it may be null. Unboxing a null result of
	 * getLanguageId into a long throws NullPointerException.
	 */
	private Long languageId;
	private long layoutId;
	private long layoutInfoId;
	private long physicalCardId;
	private long printingId;
	private long rarityId;
	/**
	 * Not checked here, so a zero or negative count is kept as given.
	 */
	private int quantity;
	/**
	 * A whole PriceModel for this card, stored by reference, so later edits to it show in this
	 * row.
	 */
	private PriceModel prices;
	private ExpansionIconModel expansionIcon;

	public String getWishListCardFriendlyId()
	{
		return this.wishListCardFriendlyId;
	}

	public void setWishListCardFriendlyId(String wishListCardFriendlyId)
	{
		this.wishListCardFriendlyId = wishListCardFriendlyId;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getExtendedType()
	{
		return this.extendedType;
	}

	public void setExtendedType(String extendedType)
	{
		this.extendedType = extendedType;
	}

	public ConditionEnumAppEnum getCondition()
	{
		return this.condition;
	}

	public void setCondition(ConditionEnumAppEnum condition)
	{
		this.condition = condition;
	}

	public Long getLanguageId()
	{
		return this.languageId;
	}

	public void setLanguageId(Long languageId)
	{
		this.languageId = languageId;
	}

	public long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(long layoutId)
	{
		this.layoutId = layoutId;
	}

	public long getLayoutInfoId()
	{
		return this.layoutInfoId;
	}

	public void setLayoutInfoId(long layoutInfoId)
	{
		this.layoutInfoId = layoutInfoId;
	}

	public long getPhysicalCardId()
	{
		return this.physicalCardId;
	}

	public void setPhysicalCardId(long physicalCardId)
	{
		this.physicalCardId = physicalCardId;
	}

	public long getPrintingId()
	{
		return this.printingId;
	}

	public void setPrintingId(long printingId)
	{
		this.printingId = printingId;
	}

	public long getRarityId()
	{
		return this.rarityId;
	}

	public void setRarityId(long rarityId)
	{
		this.rarityId = rarityId;
	}

	public int getQuantity()
	{
		return this.quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public PriceModel getPrices()
	{
		return this.prices;
	}

	public void setPrices(PriceModel prices)
	{
		this.prices = prices;
	}

	public ExpansionIconModel getExpansionIcon()
	{
		return this.expansionIcon;
	}

	public void setExpansionIcon(ExpansionIconModel expansionIcon)
	{
		this.expansionIcon = expansionIcon;
	}
}
