package com.cytevo.manager.business.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * App-side deck section of a deck card; codes equal those of DeckCardTypeEnumServiceEnum (0 to 4).
 */
public enum DeckCardTypeEnumAppEnum implements EnumValueBase
{
	/**
	 * Explicit codes keep fromValue stable if the constants are reordered.
	 */
	Main(0), Sideboard(1), Extra(2), Hero(3), Maybe(4);

	private final int value;

	DeckCardTypeEnumAppEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return this.value;
	}

	/**
	 * A code with no constant throws IllegalArgumentException.
	 */
	public static DeckCardTypeEnumAppEnum fromValue(int value)
	{
		// This is a linear scan over the five constants. fromValue(2) gives Extra, while
		// fromValue(5) or -1 falls through to the throw.
		for (DeckCardTypeEnumAppEnum candidate : values())
		{
			if (candidate.value == value)
			{
				return candidate;
			}
		}
		throw new IllegalArgumentException();
	}

	@Override
	public int getIntValue()
	{
		return this.value;
	}
}
