package com.cytevo.manager.helper;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.cytevo.manager.R;

import java.util.Locale;

/**
 * Formats gains and losses of prices for display and picks their colour.
 */
public class PriceHelper
{
	private PriceHelper()
	{
	}

	/**
	 * Signed amount in the marketplace currency format, e.g. "+$1.20" or "-3.50 €".
	 */
	public static String getPriceString(Context context, float value, String currencyFormat)
	{
		// Sign and amount are formatted separately, so a format with the symbol in front gives
		// "-$3.50" rather than "$-3.50".
		return sign(value) + String.format(currencyFormat, Math.abs(value));
	}

	/**
	 * Signed percentage with one decimal, e.g. "+12.5%".
	 */
	public static String getPercentageString(Context context, float percentage)
	{
		// Uses the device locale's decimal separator, e.g. "+12,5%" in German.
		return sign(percentage) + String.format(Locale.getDefault(), "%.1f%%", Math.abs(percentage));
	}

	/**
	 * Green when the current value is at least the invested value, red otherwise.
	 */
	@ColorInt
	public static int getTextColor(Context context, float invested, float current)
	{
		// Equal values count as no loss and show green.
		return ContextCompat.getColor(context, current >= invested ? R.color.win_green : R.color.loss_red);
	}

	private static String sign(float value)
	{
		// Zero gets "+".
		return value >= 0 ? "+" : "-";
	}
}
