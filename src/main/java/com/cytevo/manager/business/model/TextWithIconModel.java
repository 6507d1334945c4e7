package com.cytevo.manager.business.model;

/**
 * A text row with a drawable icon.
 */
public class TextWithIconModel
{
	private String text;
	/**
	 * The icon is a drawable resource id. It is 0 until set, which names no resource.
	 */
	private int icon;

	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public int getIcon()
	{
		return this.icon;
	}

	public void setIcon(int icon)
	{
		this.icon = icon;
	}
}
