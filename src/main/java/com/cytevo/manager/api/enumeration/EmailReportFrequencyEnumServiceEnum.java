package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * DontSend is code 0, so an unset int decodes to no reports. The codes rise as the frequency
 * increases, with Daily as 3.
 */
public enum EmailReportFrequencyEnumServiceEnum implements EnumValueBase {

  DontSend(0), Monthly(1), Weekly(2), Daily(3);

  private final int value;

  private EmailReportFrequencyEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Only 0 to 3 resolve. Other codes throw IllegalArgumentException.
   */
  public static EmailReportFrequencyEnumServiceEnum fromValue(int value) {
    EmailReportFrequencyEnumServiceEnum match = null;
    for (EmailReportFrequencyEnumServiceEnum candidate : EmailReportFrequencyEnumServiceEnum.values()) {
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
