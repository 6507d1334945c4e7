/*
 * Gives each subscription notification state a fixed integer code from 0 through 2; getValue and
 * getIntValue return the same code, and fromValue turns a code back into a constant.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum SubscriptionNotificationStatusServiceEnum implements EnumValueBase
{
    Pending(0),
    Processed(1),
    FailedProcessing(2);

    private final int value;

    SubscriptionNotificationStatusServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Searches values() in order, so 1 yields Processed, while any code outside 0 to 2 throws
     * IllegalArgumentException with no message instead of returning null.
     */
    public static SubscriptionNotificationStatusServiceEnum fromValue(final int value)
    {
        SubscriptionNotificationStatusServiceEnum result = null;
        for (SubscriptionNotificationStatusServiceEnum enumValue : SubscriptionNotificationStatusServiceEnum.values())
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
