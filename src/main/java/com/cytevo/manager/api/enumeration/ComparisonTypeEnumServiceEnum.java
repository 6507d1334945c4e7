package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Only two codes, 1 and 2. There is no equality constant, and 0 is not a valid comparison.
 */
public enum ComparisonTypeEnumServiceEnum implements EnumValueBase {

  GreaterThan(1), LessThan(2);

  private final int value;

  private ComparisonTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Scans the constants for a matching code. A miss throws IllegalArgumentException, never returns
   * null.
   */
  public static ComparisonTypeEnumServiceEnum fromValue(int value) {
    ComparisonTypeEnumServiceEnum match = null;
    for (ComparisonTypeEnumServiceEnum candidate : ComparisonTypeEnumServiceEnum.values()) {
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
   * Mirrors getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
