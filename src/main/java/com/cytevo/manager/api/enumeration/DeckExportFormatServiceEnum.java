package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * All is code 0, alongside the concrete formats. Any code outside 0 to 4 is rejected.
 */
public enum DeckExportFormatServiceEnum implements EnumValueBase {

  All(0), CSV(1), TXT(2), CLIPBOARD(3), PDF(4);

  private final int value;

  private DeckExportFormatServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * The first matching constant wins. An unmatched code throws IllegalArgumentException.
   */
  public static DeckExportFormatServiceEnum fromValue(int value) {
    DeckExportFormatServiceEnum match = null;
    for (DeckExportFormatServiceEnum candidate : DeckExportFormatServiceEnum.values()) {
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
   * Equal to getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
