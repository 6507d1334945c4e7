/*
 * Holds a single text string, which is null until setText is called.
 */
package com.cytevo.manager.business.model;

/**
 * A plain text row.
 */
public class TextModel
{
	private String text;

	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
