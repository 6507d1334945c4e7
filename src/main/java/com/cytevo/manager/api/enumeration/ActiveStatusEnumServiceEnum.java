package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * The codes are not in ascending order of activity. Archive is 1 and Active is 2, so code order
 * must not be taken as a ranking.
 */
public enum ActiveStatusEnumServiceEnum implements EnumValueBase {
  Inactive(0), Archive(1), Active(2);

  private final int value;

  private ActiveStatusEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Only 0, 1 and 2 resolve. Every other int throws IllegalArgumentException.
   */
  public static ActiveStatusEnumServiceEnum fromValue(int value) {
    ActiveStatusEnumServiceEnum match = null;
    for (ActiveStatusEnumServiceEnum candidate : ActiveStatusEnumServiceEnum.values()) {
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
   * Identical to getValue, and the form EnumValueBase callers read.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
