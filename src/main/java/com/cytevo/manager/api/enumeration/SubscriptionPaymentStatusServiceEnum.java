/*
 * Assigns each subscription payment state a fixed integer code from 0 to 5; getValue and
 * getIntValue both read the code, and fromValue turns it back into a constant.
 */
package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

public enum SubscriptionPaymentStatusServiceEnum implements EnumValueBase
{
    PaymentPending(0),
    PaymentReceived(1),
    FreeTrial(2),
    PendingDeferred(3),
    Canceled(4),
    GracePeriod(5);

    private final int value;

    SubscriptionPaymentStatusServiceEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns the first constant whose code equals the argument, so 5 gives GracePeriod, while 6
     * or a negative code throws IllegalArgumentException; null is never returned, so callers must
     * handle the exception.
     */
    public static SubscriptionPaymentStatusServiceEnum fromValue(final int value)
    {
        SubscriptionPaymentStatusServiceEnum result = null;
        for (SubscriptionPaymentStatusServiceEnum enumValue : SubscriptionPaymentStatusServiceEnum.values())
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
