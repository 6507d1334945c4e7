package com.cytevo.manager.business.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * App-side card condition. Names match ConditionEnumServiceEnum (the database stores the name),
 * codes rise from 1 (Mint) to 7 (Poor).
 */
public enum ConditionEnumAppEnum implements EnumValueBase
{
	/**
	 * The codes are set explicitly, so reordering the constants leaves them unchanged. getValue
	 * and getIntValue return the same code.
	 */
	Mint(1), NearMint(2), Excellent(3), Good(4), LightPlayed(5), Played(6), Poor(7);

	private final int value;

	ConditionEnumAppEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return this.value;
	}

	@Override
	public int getIntValue()
	{
		return this.value;
	}
}
