/*
 * Maps three transaction expiry states to the odd codes 1, 3 and 5; getValue and getIntValue both
 * read the code, and fromValue decodes it.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum TransactionExpireStatusServiceEnum implements EnumValueBase
{
    Current(1),
    Spent(3),
    Expired(5);

    private final int value;

    TransactionExpireStatusServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Because the codes are not contiguous, the values between them are rejected too: fromValue(3)
     * returns Spent, but fromValue(2) or fromValue(4) throws IllegalArgumentException.
     */
    public static TransactionExpireStatusServiceEnum fromValue(final int value)
    {
        TransactionExpireStatusServiceEnum result = null;
        for (TransactionExpireStatusServiceEnum enumValue : TransactionExpireStatusServiceEnum.values())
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
