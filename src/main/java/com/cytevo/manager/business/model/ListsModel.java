/*
 * Mutable holder for one row with no logic. The icon and folder image are int values, and the
 * alert counts sit in a separate ActiveAlert object.
 */
package com.cytevo.manager.business.model;

/**
 * One row of the lists screen: name, entry count, icons and, for alerts, the active alert counts.
 */
public class ListsModel
{
	private String name;
	private int quantity;
	/**
	 * Both image fields read 0 until set.
	 */
	private int icon;
	private int folderImage;
	/**
	 * Null until set, so any reader must check it before use on a row that never received one.
	 */
	private ActiveAlert activeAlert;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getQuantity()
	{
		return this.quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public int getIcon()
	{
		return this.icon;
	}

	public void setIcon(int icon)
	{
		this.icon = icon;
	}

	public int getFolderImage()
	{
		return this.folderImage;
	}

	public void setFolderImage(int folderImage)
	{
		this.folderImage = folderImage;
	}

	public ActiveAlert getActiveAlert()
	{
		return this.activeAlert;
	}

	public void setActiveAlert(ActiveAlert activeAlert)
	{
		this.activeAlert = activeAlert;
	}
}
