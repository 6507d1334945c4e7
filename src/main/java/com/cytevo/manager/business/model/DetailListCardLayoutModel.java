/*
 * Plain mutable holder with no logic of its own: each field keeps its Java default until its
 * setter runs, so the folder name and condition read null and the ids and quantity read 0. The
 * getters return values unchanged.
 */
package com.cytevo.manager.business.model;

import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;

/**
 * One copy of a card in a folder or wish list, as shown in the card detail lists.
 */
public class DetailListCardLayoutModel
{
	private String folderName;
	private ConditionEnumAppEnum condition;
	/**
	 * The four ids are primitive longs, so an id that was never set reads 0, and callers cannot
	 * tell it apart from a real id of 0.
	 */
	private long languageId;
	private long layoutId;
	private long physicalCardId;
	private long printingId;
	private long rarityId;
	/**
	 * No range check, so setQuantity stores zero or negative values as given.
	 */
	private int quantity;

	public String getFolderName()
	{
		return this.folderName;
	}

	public void setFolderName(String folderName)
	{
		this.folderName = folderName;
	}

	public ConditionEnumAppEnum getCondition()
	{
		return this.condition;
	}

	public void setCondition(ConditionEnumAppEnum condition)
	{
		this.condition = condition;
	}

	public long getLanguageId()
	{
		return this.languageId;
	}

	public void setLanguageId(long languageId)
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
}
