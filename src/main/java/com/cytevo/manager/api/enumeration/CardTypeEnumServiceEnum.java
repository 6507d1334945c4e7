package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * The constant Double shadows java.lang.Double when written unqualified inside this enum.
 */
public enum CardTypeEnumServiceEnum implements EnumValueBase {

  Normal(1), Double(2), Flip(3), Split(4);

  private final int value;

  private CardTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Accepts only 1 to 4. Code 0 and any other value throw IllegalArgumentException.
   */
  public static CardTypeEnumServiceEnum fromValue(int value) {
    CardTypeEnumServiceEnum match = null;
    for (CardTypeEnumServiceEnum candidate : CardTypeEnumServiceEnum.values()) {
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
   * Returns the same code as getValue, through EnumValueBase.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
