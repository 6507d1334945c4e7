package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Sliding is code 0, so a default int decodes to Sliding, not Absolute. Swapping the codes would
 * change how stored lifetimes are read.
 */
public enum RefreshTokenExpirationTypeServiceEnum implements EnumValueBase {

  /*
   * Refresh token expiration: sliding or absolute lifetime.
   */

  Sliding(0), Absolute(1);

  private final int value;

  private RefreshTokenExpirationTypeServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Only 0 and 1 resolve. Any other int throws IllegalArgumentException.
   */
  public static RefreshTokenExpirationTypeServiceEnum fromValue(int value) {
    RefreshTokenExpirationTypeServiceEnum match = null;
    for (RefreshTokenExpirationTypeServiceEnum candidate : RefreshTokenExpirationTypeServiceEnum.values()) {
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
