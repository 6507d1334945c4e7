package com.cytevo.appbase.entity;

/**
 * A name and a value, used for HTTP headers.
 */
public class NameValuePair
{
	/**
	 * Each pair becomes one header line; a repeated name adds a line instead of replacing the
	 * first.
	 */
	private final String name;
	private final String value;

	public NameValuePair(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return this.name;
	}

	public String getValue()
	{
		return this.value;
	}
}
