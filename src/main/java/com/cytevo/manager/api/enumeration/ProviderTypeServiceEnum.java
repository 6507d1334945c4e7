package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes 0 to 4 follow declaration order. A default int of 0 therefore decodes to Facebook.
 */
public enum ProviderTypeServiceEnum implements EnumValueBase {

  Facebook(0), Twitter(1), Google(2), Apple(3), DragonShield(4);

  private final int value;

  private ProviderTypeServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * An unknown provider code throws IllegalArgumentException instead of returning null.
   */
  public static ProviderTypeServiceEnum fromValue(int value) {
    ProviderTypeServiceEnum match = null;
    for (ProviderTypeServiceEnum candidate : ProviderTypeServiceEnum.values()) {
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
