package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes 1 to 4. There is no constant for 0.
 */
public enum PurchaseTypeEnumServiceEnum implements EnumValueBase {

  InApp(1), Subscription(2), Coupon(3), Merchandise(4);

  private final int value;

  private PurchaseTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * A miss, including 0, throws IllegalArgumentException.
   */
  public static PurchaseTypeEnumServiceEnum fromValue(int value) {
    PurchaseTypeEnumServiceEnum match = null;
    for (PurchaseTypeEnumServiceEnum candidate : PurchaseTypeEnumServiceEnum.values()) {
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
   * Identical to getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
