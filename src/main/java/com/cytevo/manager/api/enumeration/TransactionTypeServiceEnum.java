/*
 * Labels five transaction kinds with the codes 1, 10 and 20 to 22; getValue and getIntValue both
 * return the code, and fromValue decodes it.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum TransactionTypeServiceEnum implements EnumValueBase
{
    ProductBought(1),
    AwardBought(10),
    AddGold(20),
    RemoveGold(21),
    ExpireGold(22);

    private final int value;

    TransactionTypeServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Matches by exact code only, so 21 returns RemoveGold, while nearby values such as 2, 11 or
     * 23 throw IllegalArgumentException instead of falling back to a default.
     */
    public static TransactionTypeServiceEnum fromValue(final int value)
    {
        TransactionTypeServiceEnum result = null;
        for (TransactionTypeServiceEnum enumValue : TransactionTypeServiceEnum.values())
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
