/*
 * Holds one dated entry of price history as a Serializable bean: the date as text, a list of
 * integer prices and a list of column prices as strings.
 */
package com.cytevo.manager.business.model;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a price-history chart: the date and the prices of each column.
 */
public class PriceHistoryModel implements Serializable
{
	/**
	 * Changing this value makes earlier serialized copies fail to read back. The list fields
	 * serialize only if the lists given to the setters are themselves serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String date;
	private List<Integer> prices;
	private List<String> columnPrices;

	public String getDate()
	{
		return this.date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public List<Integer> getPrices()
	{
		return this.prices;
	}

	public void setPrices(List<Integer> prices)
	{
		this.prices = prices;
	}

	public List<String> getColumnPrices()
	{
		return this.columnPrices;
	}

	public void setColumnPrices(List<String> columnPrices)
	{
		this.columnPrices = columnPrices;
	}
}
