package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes run 1 to 9 with no gaps. 0 has no constant, so an unset int code is rejected by fromValue
 * instead of being read as an alert type.
 */
public enum AlertTypeEnumServiceEnum implements EnumValueBase {

  PriceValue(1), DailyChangeValue(2), DailyChangePercentage(3), WeeklyChangeValue(4), WeeklyChangePercentage(5), MonthlyChangeValue(
      6), MonthlyChangePercentage(7), PurchasePriceChangeValue(8), PurchasePriceChangePercentage(9);

  private final int value;

  private AlertTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Matches by code, not by ordinal. Ordinal 0 is PriceValue but code 0 throws
   * IllegalArgumentException.
   */
  public static AlertTypeEnumServiceEnum fromValue(int value) {
    AlertTypeEnumServiceEnum match = null;
    for (AlertTypeEnumServiceEnum candidate : AlertTypeEnumServiceEnum.values()) {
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
   * Returns the same code as getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
