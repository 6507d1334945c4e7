/*
 * Encodes the two sync outcomes as integers, 0 for Conflict and 1 for Synced, and decodes them
 * with fromValue.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum SyncStatusServiceEnum implements EnumValueBase
{
    Conflict(0),
    Synced(1);

    private final int value;

    SyncStatusServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Any code other than 0 or 1, such as 2, ends the loop with result still null and throws
     * IllegalArgumentException.
     */
    public static SyncStatusServiceEnum fromValue(final int value)
    {
        SyncStatusServiceEnum result = null;
        for (SyncStatusServiceEnum enumValue : SyncStatusServiceEnum.values())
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
