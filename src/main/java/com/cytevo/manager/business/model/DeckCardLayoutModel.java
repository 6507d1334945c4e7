/*
 * Plain mutable row model for one card in a deck list, with no behaviour beyond getters and
 * setters. It combines display strings with numeric ids and the deck-section enum. Every id is a
 * primitive long, so an unset id reads as 0 rather than null.
 */
package com.cytevo.manager.business.model;

import com.cytevo.manager.business.enumeration.DeckCardTypeEnumAppEnum;

/**
 * One card row of a deck list, with its section title (type) and deck section.
 */
public class DeckCardLayoutModel
{
	/**
	 * The friendly id is a string, unlike the numeric ids below, and stays null until set.
	 */
	private String deckCardFriendlyId;
	/**
	 * Null until set, so a switch on this enum needs a null guard first, or it throws
	 * NullPointerException.
	 */
	private DeckCardTypeEnumAppEnum deckCardType;
	private String type;
	private String name;
	private String manaCost;
	private String extendedType;
	/**
	 * creaturePower is text rather than a number, so non-numeric values are stored as given.
	 */
	private String creaturePower;
	/**
	 * quantity has no range check, so zero or negative counts are accepted unchanged.
	 */
	private int quantity;
	/**
	 * A primitive long here, while DeckLayoutModel uses a nullable Long for its layoutId, so 0 and
	 * missing cannot be told apart in this class.
	 */
	private long layoutId;
	private long layoutInfoId;
	private long gameCardId;
	private long expansionId;
	private long rarityId;

	public String getDeckCardFriendlyId()
	{
		return this.deckCardFriendlyId;
	}

	public void setDeckCardFriendlyId(String deckCardFriendlyId)
	{
		this.deckCardFriendlyId = deckCardFriendlyId;
	}

	public DeckCardTypeEnumAppEnum getDeckCardType()
	{
		return this.deckCardType;
	}

	public void setDeckCardType(DeckCardTypeEnumAppEnum deckCardType)
	{
		this.deckCardType = deckCardType;
	}

	public String getType()
	{
		return this.type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getManaCost()
	{
		return this.manaCost;
	}

	public void setManaCost(String manaCost)
	{
		this.manaCost = manaCost;
	}

	public String getExtendedType()
	{
		return this.extendedType;
	}

	public void setExtendedType(String extendedType)
	{
		this.extendedType = extendedType;
	}

	public String getCreaturePower()
	{
		return this.creaturePower;
	}

	public void setCreaturePower(String creaturePower)
	{
		this.creaturePower = creaturePower;
	}

	public int getQuantity()
	{
		return this.quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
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

	public long getGameCardId()
	{
		return this.gameCardId;
	}

	public void setGameCardId(long gameCardId)
	{
		this.gameCardId = gameCardId;
	}

	public long getExpansionId()
	{
		return this.expansionId;
	}

	public void setExpansionId(long expansionId)
	{
		this.expansionId = expansionId;
	}

	public long getRarityId()
	{
		return this.rarityId;
	}

	public void setRarityId(long rarityId)
	{
		this.rarityId = rarityId;
	}
}
