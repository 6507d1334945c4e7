/*
 * Encodes four sync kinds as codes 1 to 4 and decodes either a single code or a whole list of
 * codes; unlike the other enums here, it exposes the code only through getIntValue.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

import java.util.ArrayList;
import java.util.List;

public enum SyncTypeEnum implements EnumValueBase
{
    Sync(1),
    FullSync(2),
    ReSync(3),
    CleanSync(4);

    private final int value;

    SyncTypeEnum(int value)
    {
        this.value = value;
    }

    /**
     * Decodes with a switch on literal codes instead of reading the value field, so a new constant
     * also needs its own case here or fromValue will reject its code; 0 and 5 throw
     * IllegalArgumentException.
     */
    public static SyncTypeEnum fromValue(final int value)
    {
        SyncTypeEnum result;
        switch (value)
        {
            case 1:
                result = SyncTypeEnum.Sync;
                break;
            case 2:
                result = SyncTypeEnum.FullSync;
                break;
            case 3:
                result = SyncTypeEnum.ReSync;
                break;
            case 4:
                result = SyncTypeEnum.CleanSync;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return result;
    }

    /**
     * A null list gives null, not an empty list, and an empty list gives an empty list; a null
     * element fails when it is unboxed, and an unknown code throws partway through, discarding the
     * entries built so far.
     */
    public static List<SyncTypeEnum> fromValueList(final List<Integer> values)
    {
        List<SyncTypeEnum> result = null;
        if (values != null)
        {
            result = new ArrayList<>(values.size());
            for (Integer value : values)
            {
                result.add(SyncTypeEnum.fromValue(value));
            }
        }
        return result;
    }

    @Override
    public int getIntValue() {
        return this.value;
    }
}
