package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes 0 to 2 match declaration order. A default int of 0 therefore decodes to General.
 */
public enum DeckTypeEnumServiceEnum implements EnumValueBase {

  /*
   * General, Draft, Commander
   */

  General(0), Draft(1), Commander(2);

  private final int value;

  private DeckTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Codes above 2, or negative, throw IllegalArgumentException.
   */
  public static DeckTypeEnumServiceEnum fromValue(int value) {
    DeckTypeEnumServiceEnum match = null;
    for (DeckTypeEnumServiceEnum candidate : DeckTypeEnumServiceEnum.values()) {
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
   * Mirrors getValue for EnumValueBase.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
