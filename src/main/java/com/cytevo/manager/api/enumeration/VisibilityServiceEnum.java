/*
 * Encodes four visibility levels as the codes 0 through 3; getValue and getIntValue both read the
 * code, and fromValue decodes it.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum VisibilityServiceEnum implements EnumValueBase
{
    Draft(0),
    Hidden(1),
    Test(2),
    Visible(3);

    private final int value;

    VisibilityServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns the constant with the matching code, so 3 gives Visible; 4 or any negative value
     * leaves result null and throws IllegalArgumentException.
     */
    public static VisibilityServiceEnum fromValue(final int value)
    {
        VisibilityServiceEnum result = null;
        for (VisibilityServiceEnum enumValue : VisibilityServiceEnum.values())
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
