package com.cytevo.manager.business.model;

/**
 * Expansion symbol of a card: font glyph code, rarity code and the colours to draw it with.
 */
public class ExpansionIconModel
{
	private String iconCode;
	private String rarityCode;
	/**
	 * A colour of 0, the unset default, is fully transparent as an Android colour int.
	 */
	private int rarityColor;
	private int borderColor;

	public String getIconCode()
	{
		return this.iconCode;
	}

	public void setIconCode(String iconCode)
	{
		this.iconCode = iconCode;
	}

	public String getRarityCode()
	{
		return this.rarityCode;
	}

	public void setRarityCode(String rarityCode)
	{
		this.rarityCode = rarityCode;
	}

	public int getRarityColor()
	{
		return this.rarityColor;
	}

	public void setRarityColor(int rarityColor)
	{
		this.rarityColor = rarityColor;
	}

	public int getBorderColor()
	{
		return this.borderColor;
	}

	public void setBorderColor(int borderColor)
	{
		this.borderColor = borderColor;
	}
}
