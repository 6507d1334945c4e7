package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Unknown is 99, which leaves room for new markets below it. It still decodes only from exactly
 * 99, and any other unlisted code throws.
 */
public enum MarketAvailabilityServiceEnum implements EnumValueBase {

  US(1), EU(2), Unknown(99);

  private final int value;

  private MarketAvailabilityServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * fromValue does not fall back to Unknown. Unmatched codes throw IllegalArgumentException.
   */
  public static MarketAvailabilityServiceEnum fromValue(int value) {
    MarketAvailabilityServiceEnum match = null;
    for (MarketAvailabilityServiceEnum candidate : MarketAvailabilityServiceEnum.values()) {
      if (candidate.value == (value)) {
        match = candidate;
        break;
      }
    }

    // if we didn't find a match, then throw Illegal Argument Exception
    if (match == null) throw new IllegalArgumentException();
    return match;
  }

  /**
   * Same as getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
