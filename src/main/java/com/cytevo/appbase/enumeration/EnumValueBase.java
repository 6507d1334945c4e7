package com.cytevo.appbase.enumeration;

/**
 * Implemented by enums that have a stable int value (stored in the database and accepted in JSON).
 */
public interface EnumValueBase
{
	/**
	 * Must stay stable: it is stored and is matched by JsonHelper.parseEnum.
	 */
	int getIntValue();
}
