package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * The integer codes are the form these access levels take outside this enum. Changing or reusing a
 * code would make fromValue resolve existing values to a different level.
 */
public enum AccessEnumServiceEnum implements EnumValueBase {

  /*
   * Each resource can have following type of access.
   * 
   * Private access: Resource is not accessible by others.
   * 
   * Friends access : Resource is accessible by user's friends.
   * 
   * Public access: Resource is accessible to everyone including unregistered users
   */

  PrivateAccess(1), FriendsAccess(2), PublicAccess(3);

  private final int value;

  private AccessEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Linear scan over values(). Any int without a constant, such as 0 or 4, throws
   * IllegalArgumentException rather than returning null.
   */
  public static AccessEnumServiceEnum fromValue(int value) {
    AccessEnumServiceEnum match = null;
    for (AccessEnumServiceEnum candidate : AccessEnumServiceEnum.values()) {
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
   * Returns the same field as getValue, so the two accessors always agree.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
