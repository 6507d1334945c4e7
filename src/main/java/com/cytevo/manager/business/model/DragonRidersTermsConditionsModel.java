/*
 * Mutable holder for one checkbox row. The description and link placeholder are int resource ids,
 * while the link itself is a plain string kept alongside them.
 */
package com.cytevo.manager.business.model;

/**
 * One terms-and-conditions checkbox of the Dragon Riders join screen.
 */
public class DragonRidersTermsConditionsModel
{
	private int descriptionResId;
	private int linkPlaceholderResId;
	private String link;
	/**
	 * Starts false, so each checkbox is unchecked until setIsChecked(true) runs.
	 */
	private boolean isChecked;

	public int getDescriptionResId()
	{
		return this.descriptionResId;
	}

	public void setDescriptionResId(int descriptionResId)
	{
		this.descriptionResId = descriptionResId;
	}

	public int getLinkPlaceholderResId()
	{
		return this.linkPlaceholderResId;
	}

	public void setLinkPlaceholderResId(int linkPlaceholderResId)
	{
		this.linkPlaceholderResId = linkPlaceholderResId;
	}

	public String getLink()
	{
		return this.link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public boolean isChecked()
	{
		return this.isChecked;
	}

	public void setIsChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}
}
