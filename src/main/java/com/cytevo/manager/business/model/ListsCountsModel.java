/*
 * Mutable holder of five independent counters with no logic. Nothing here keeps them consistent
 * with each other or with the lists they count.
 */
package com.cytevo.manager.business.model;

/**
 * Numbers of entries in the user's lists.
 */
public class ListsCountsModel
{
	/**
	 * Each count is an int that starts at 0, so a count never set reads the same as an empty list.
	 * The setters accept negative values unchecked.
	 */
	private int alertCardsCount;
	private int decksCount;
	private int folderCardsCount;
	private int tradelistCardsCount;
	private int wishlistCardsCount;

	public int getAlertCardsCount()
	{
		return this.alertCardsCount;
	}

	public void setAlertCardsCount(int alertCardsCount)
	{
		this.alertCardsCount = alertCardsCount;
	}

	public int getDecksCount()
	{
		return this.decksCount;
	}

	public void setDecksCount(int decksCount)
	{
		this.decksCount = decksCount;
	}

	public int getFolderCardsCount()
	{
		return this.folderCardsCount;
	}

	public void setFolderCardsCount(int folderCardsCount)
	{
		this.folderCardsCount = folderCardsCount;
	}

	public int getTradelistCardsCount()
	{
		return this.tradelistCardsCount;
	}

	public void setTradelistCardsCount(int tradelistCardsCount)
	{
		this.tradelistCardsCount = tradelistCardsCount;
	}

	public int getWishlistCardsCount()
	{
		return this.wishlistCardsCount;
	}

	public void setWishlistCardsCount(int wishlistCardsCount)
	{
		this.wishlistCardsCount = wishlistCardsCount;
	}
}
