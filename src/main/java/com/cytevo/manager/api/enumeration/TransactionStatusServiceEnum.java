/*
 * Gives seven transaction states the fixed codes 3, 4, 6 and 8 through 11; getValue and
 * getIntValue both return the code, and fromValue turns it back into a constant.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum TransactionStatusServiceEnum implements EnumValueBase
{
    Cancelled(3),
    Refunded(4),
    OrderCheckOut(6),
    Pending(8),
    Shipped(9),
    Delivered(10),
    DirectApply(11);

    private final int value;

    TransactionStatusServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * For example, 9 yields Shipped; codes 5 and 7 fall in gaps and, like anything below 3 or
     * above 11, throw IllegalArgumentException.
     */
    public static TransactionStatusServiceEnum fromValue(final int value)
    {
        TransactionStatusServiceEnum result = null;
        for (TransactionStatusServiceEnum enumValue : TransactionStatusServiceEnum.values())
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
