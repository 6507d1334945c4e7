/*
 * Gives four simplified transaction states the sparse codes 3, 5, 8 and 10; getValue and
 * getIntValue both expose the code, and fromValue reverses it.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum TransactionSimpleStatusServiceEnum implements EnumValueBase
{
    Cancelled(3),
    Expired(5),
    Pending(8),
    Completed(10);

    private final int value;

    TransactionSimpleStatusServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Only those four codes decode: fromValue(8) returns Pending, while a gap such as 9, or any
     * value below 3, throws IllegalArgumentException once the scan finds no match.
     */
    public static TransactionSimpleStatusServiceEnum fromValue(final int value)
    {
        TransactionSimpleStatusServiceEnum result = null;
        for (TransactionSimpleStatusServiceEnum enumValue : TransactionSimpleStatusServiceEnum.values())
        {
            if (enumValue.value == value)
            {
                result = enumValue;
                break;
            }
        }
        if (result == null)
            throw new IllegalArgumentException();

        return result;
    }

    @Override
    public int getIntValue() {
        return this.value;
    }
}
