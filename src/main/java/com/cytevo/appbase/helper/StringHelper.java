package com.cytevo.appbase.helper;

/**
 * String utilities.
 */
public class StringHelper
{
	public static boolean isNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	/**
	 * Shortens a label for narrow cells: one word gives its first three letters ("Normal" to "Nor"),
	 * several words give their initials ("Reverse Holofoil" to "RH").
	 */
	public static String convertToShortString(String value)
	{
		// Null and "" come back unchanged, so callers can still get null back.
		if (isNullOrEmpty(value))
			return value;
		// Trimming first stops leading spaces from producing an empty first word, which charAt(0)
		// would reject.
		String[] words = value.trim().split("\\s+");
		if (words.length == 1)
			return words[0].length() <= 3 ? words[0] : words[0].substring(0, 3);
		StringBuilder initials = new StringBuilder();
		for (String word : words)
			initials.append(Character.toUpperCase(word.charAt(0)));
		return initials.toString();
	}

	/**
	 * Upper-cases the first letter of each word and lower-cases the rest; words are joined without spaces
	 * ("fire energy" to "FireEnergy", "MAR" to "Mar").
	 */
	public static String getPascalCaseName(String value)
	{
		if (isNullOrEmpty(value))
			return value;
		StringBuilder result = new StringBuilder();
		// Underscores and hyphens also separate words, so "fire_energy" gives "FireEnergy" too.
		for (String word : value.trim().split("[\\s_-]+"))
		{
			// A leading "_" or "-" survives trim() and yields an empty first word, which is
			// skipped here.
			if (!word.isEmpty())
				result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
		}
		return result.toString();
	}
}
