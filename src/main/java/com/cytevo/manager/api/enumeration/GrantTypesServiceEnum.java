package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes 0 to 7 follow declaration order. Client_Credentials keeps its underscore in the constant
 * name.
 */
public enum GrantTypesServiceEnum implements EnumValueBase {

  AuthorizationCode(0), Implicit(1), Hybrid(2), Client_Credentials(3), Password(4), RefreshToken(5), ExtensionGrants(6), Custom(7);

  private final int value;

  private GrantTypesServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Codes outside 0 to 7 throw IllegalArgumentException.
   */
  public static GrantTypesServiceEnum fromValue(int value) {
    GrantTypesServiceEnum match = null;
    for (GrantTypesServiceEnum candidate : GrantTypesServiceEnum.values()) {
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
