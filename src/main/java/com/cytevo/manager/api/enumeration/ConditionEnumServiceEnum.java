package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes rise from 1 to 7 in declaration order, so comparing codes is the same as comparing
 * declaration order.
 */
public enum ConditionEnumServiceEnum implements EnumValueBase {

  Mint(1), NearMint(2), Excellent(3), Good(4), LightPlayed(5), Played(6), Poor(7);

  private final int value;

  private ConditionEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Codes outside 1 to 7, including 0, throw IllegalArgumentException.
   */
  public static ConditionEnumServiceEnum fromValue(int value) {
    ConditionEnumServiceEnum match = null;
    for (ConditionEnumServiceEnum candidate : ConditionEnumServiceEnum.values()) {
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
