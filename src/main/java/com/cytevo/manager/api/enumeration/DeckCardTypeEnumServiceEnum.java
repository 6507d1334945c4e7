package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes equal the ordinals here, 0 to 4. Reordering the constants would still break stored codes,
 * because fromValue matches by code, not by position.
 */
public enum DeckCardTypeEnumServiceEnum implements EnumValueBase {

  /*
   * Main, Sideboard, Extra, Hero, Maybe
   */

  Main(0), Sideboard(1), Extra(2), Hero(3), Maybe(4);

  private final int value;

  private DeckCardTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * A code with no constant throws IllegalArgumentException, so callers must handle or validate
   * unknown codes.
   */
  public static DeckCardTypeEnumServiceEnum fromValue(int value) {
    DeckCardTypeEnumServiceEnum match = null;
    for (DeckCardTypeEnumServiceEnum candidate : DeckCardTypeEnumServiceEnum.values()) {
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
