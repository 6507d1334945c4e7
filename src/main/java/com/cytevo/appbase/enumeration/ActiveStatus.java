package com.cytevo.appbase.enumeration;

/**
 * Activity status of a stored row; the values equal the app's ActiveStatusEnumServiceEnum.
 */
public enum ActiveStatus implements EnumValueBase
{
	/**
	 * These int values are stored, so they must not change.
	 */
	Inactive(0), Archive(1), Active(2);

	private final int value;

	ActiveStatus(int value)
	{
		this.value = value;
	}

	@Override
	public int getIntValue()
	{
		return this.value;
	}
}
