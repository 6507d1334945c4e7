package com.cytevo.manager.business.model;

/**
 * A mana or game symbol drawn with the symbol font: its glyph text, the colours of its glyph parts
 * (colour strings like "#000000") and a text size, where 0 keeps the surrounding size.
 */
public class ManaIconModel
{
	private final String text;
	private final String firstColor;
	private final String secondColor;
	private final int fontSize;

	public ManaIconModel(String text, String firstColor)
	{
		// One colour only: the second colour is null and the size is 0, which keeps the
		// surrounding text size.
		this(text, firstColor, null, 0);
	}

	public ManaIconModel(String text, String firstColor, String secondColor)
	{
		this(text, firstColor, secondColor, 0);
	}

	/**
	 * All fields are final, so an icon never changes after it is built.
	 */
	public ManaIconModel(String text, String firstColor, String secondColor, int fontSize)
	{
		this.text = text;
		this.firstColor = firstColor;
		this.secondColor = secondColor;
		this.fontSize = fontSize;
	}

	public String getText()
	{
		return this.text;
	}

	public String getFirstColor()
	{
		return this.firstColor;
	}

	public String getSecondColor()
	{
		return this.secondColor;
	}

	public int getFontSize()
	{
		return this.fontSize;
	}
}
