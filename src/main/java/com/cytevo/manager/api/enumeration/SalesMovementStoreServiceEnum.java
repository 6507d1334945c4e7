/*
 * Maps each store constant to a fixed integer code and back: getValue and getIntValue both return
 * that code, and fromValue reverses it.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum SalesMovementStoreServiceEnum implements EnumValueBase
{
    Coupon(0),
    GooglePlay(1),
    AppleStore(2);

    private final int value;

    SalesMovementStoreServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Scans values() for the first constant whose code matches, so fromValue(2) gives AppleStore,
     * while fromValue(3) throws IllegalArgumentException with no message.
     */
    public static SalesMovementStoreServiceEnum fromValue(final int value)
    {
        SalesMovementStoreServiceEnum result = null;
        for (SalesMovementStoreServiceEnum enumValue : SalesMovementStoreServiceEnum.values())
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
