package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Code 1 is skipped, so these codes line up with the Inactive and Active codes of
 * ActiveStatusEnumServiceEnum. Adding a constant at 1 would collide with Archive's meaning there.
 */
public enum BillingActiveStatusEnumServiceEnum implements EnumValueBase {
  Inactive(0),
  Active(2); /* Active */

  private final int value;

  private BillingActiveStatusEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Code 1 throws IllegalArgumentException here, even though ActiveStatusEnumServiceEnum accepts
   * it.
   */
  public static BillingActiveStatusEnumServiceEnum fromValue(int value) {
    BillingActiveStatusEnumServiceEnum match = null;
    for (BillingActiveStatusEnumServiceEnum candidate : BillingActiveStatusEnumServiceEnum.values()) {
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
   * Same value as getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
