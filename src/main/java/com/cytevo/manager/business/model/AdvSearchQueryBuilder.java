package com.cytevo.manager.business.model;

/**
 * An advanced-search SQL text with its bind values, in placeholder order.
 */
public class AdvSearchQueryBuilder
{
	private String query;
	private String[] params;

	public AdvSearchQueryBuilder()
	{
	}

	/**
	 * params must follow the placeholder order in query, first to last; the array is stored as
	 * given, not copied.
	 */
	public AdvSearchQueryBuilder(String query, String[] params)
	{
		this.query = query;
		this.params = params;
	}

	public String getQuery()
	{
		return this.query;
	}

	public String[] getParams()
	{
		return this.params;
	}
}
