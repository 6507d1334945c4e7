package com.cytevo.appbase.enumeration;

/**
 * Platform of a user device.
 */
public enum PlatformType implements EnumValueBase
{
	/**
	 * Values are stored and fromValue maps them back, so they must stay distinct and unchanged.
	 */
	Unknown(0), Android(1), IOS(2);

	private final int value;

	PlatformType(int value)
	{
		this.value = value;
	}

	/**
	 * Throws IllegalArgumentException for a value that matches no constant.
	 */
	public static PlatformType fromValue(int value)
	{
		for (PlatformType type : values())
		{
			if (type.value == value)
				return type;
		}
		throw new IllegalArgumentException("Unknown PlatformType " + value);
	}

	@Override
	public int getIntValue()
	{
		return this.value;
	}
}
