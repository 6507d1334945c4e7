package com.cytevo.manager.ui.controller;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Formats the price values drawn on the price-history chart points with two decimals, e.g. 3.5 as "3.50".
 */
public class ChartValueFormatter extends ValueFormatter
{
	@Override
	public String getFormattedValue(float value)
	{
		// Uses the device locale, so the decimal separator can be a comma, e.g. "3,50".
		return String.format(Locale.getDefault(), "%.2f", value);
	}
}
