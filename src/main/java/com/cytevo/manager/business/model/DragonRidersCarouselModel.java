/*
 * Mutable holder for one carousel page with no logic of its own. The two content sources sit side
 * by side, and the code that reads the page decides which one applies by checking the resource
 * ids.
 */
package com.cytevo.manager.business.model;

/**
 * One page of a Dragon Riders carousel: local resources, or remote image and text when the
 * resource ids are Integer.MIN_VALUE.
 */
public class DragonRidersCarouselModel
{
	/**
	 * Integer.MIN_VALUE here marks that the description string holds the text instead. An unset
	 * field reads 0, not that marker, so the remote case has to be set explicitly.
	 */
	private int descriptionResId;
	private int imageResId;
	private String imageUrl;
	private String description;
	/**
	 * Both arrow flags start false until their setters run.
	 */
	private boolean hasLeftArrow;
	private boolean hasRightArrow;
	/**
	 * Boxed, so a page can carry no price at all; unboxing a null price into an int would throw
	 * NullPointerException.
	 */
	private Integer price;
	private String link;

	public int getDescriptionResId()
	{
		return this.descriptionResId;
	}

	public void setDescriptionResId(int descriptionResId)
	{
		this.descriptionResId = descriptionResId;
	}

	public int getImageResId()
	{
		return this.imageResId;
	}

	public void setImageResId(int imageResId)
	{
		this.imageResId = imageResId;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public boolean getHasLeftArrow()
	{
		return this.hasLeftArrow;
	}

	public void setHasLeftArrow(boolean hasLeftArrow)
	{
		this.hasLeftArrow = hasLeftArrow;
	}

	public boolean getHasRightArrow()
	{
		return this.hasRightArrow;
	}

	public void setHasRightArrow(boolean hasRightArrow)
	{
		this.hasRightArrow = hasRightArrow;
	}

	public Integer getPrice()
	{
		return this.price;
	}

	public void setPrice(Integer price)
	{
		this.price = price;
	}

	public String getLink()
	{
		return this.link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}
}
