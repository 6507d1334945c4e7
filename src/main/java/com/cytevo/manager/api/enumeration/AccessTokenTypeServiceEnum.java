package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes start at 0, so a default int of 0 resolves to Jwt, not to "unset". Renumbering changes how
 * stored codes decode.
 */
public enum AccessTokenTypeServiceEnum implements EnumValueBase {

  /*
   * Specifies the expected access token type. Jwt indicates JSON Web Tokens, Reference indicates a reference token.
   */

  Jwt(0), Reference(1);

  private final int value;

  private AccessTokenTypeServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Returns the first constant with a matching code. An unmatched code throws
   * IllegalArgumentException with no message.
   */
  public static AccessTokenTypeServiceEnum fromValue(int value) {
    AccessTokenTypeServiceEnum match = null;
    for (AccessTokenTypeServiceEnum candidate : AccessTokenTypeServiceEnum.values()) {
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
   * Same value as getValue, exposed through EnumValueBase.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
