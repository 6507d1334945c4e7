/*
 * Carries the same four constants and the same codes 1 to 4 as SyncTypeEnum, but decodes by
 * scanning values(), so fromValue stays in step with the constant list without a separate switch.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum SyncTypeEnumServiceEnum implements EnumValueBase
{
    Sync(1),
    FullSync(2),
    ReSync(3),
    CleanSync(4);

    private final int value;

    SyncTypeEnumServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Code 0 is not mapped, so fromValue(0) throws IllegalArgumentException.
     */
    public static SyncTypeEnumServiceEnum fromValue(final int value)
    {
        SyncTypeEnumServiceEnum result = null;
        for (SyncTypeEnumServiceEnum enumValue : SyncTypeEnumServiceEnum.values())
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
