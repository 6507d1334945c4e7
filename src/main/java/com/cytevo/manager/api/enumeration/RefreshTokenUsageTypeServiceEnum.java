package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * ReUse is code 0, so an unset int decodes to a reusable token, not a one-time one.
 */
public enum RefreshTokenUsageTypeServiceEnum implements EnumValueBase {
  /*
   * Refresh token usage: reusable or one-time use.
   */
  ReUse(0), OneTime(1);

  private final int value;

  private RefreshTokenUsageTypeServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Codes other than 0 and 1 throw IllegalArgumentException.
   */
  public static RefreshTokenUsageTypeServiceEnum fromValue(int value) {
    RefreshTokenUsageTypeServiceEnum match = null;
    for (RefreshTokenUsageTypeServiceEnum candidate : RefreshTokenUsageTypeServiceEnum.values()) {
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
