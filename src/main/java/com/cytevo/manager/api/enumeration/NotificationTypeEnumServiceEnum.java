package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Other is 20, which leaves a gap from 7 to 19. Codes in that gap throw in fromValue until
 * constants are added for them.
 */
public enum NotificationTypeEnumServiceEnum implements EnumValueBase {

  AlertCard(1),Article(2),CardDatabaseChanges(3),Spoiler(4),TraderPro(5),StoreSellReport(6),Other(20);

  private final int value;

  private NotificationTypeEnumServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Only 1 to 6 and 20 resolve. Any other code throws IllegalArgumentException.
   */
  public static NotificationTypeEnumServiceEnum fromValue(int value) {
    NotificationTypeEnumServiceEnum match = null;
    for (NotificationTypeEnumServiceEnum candidate : NotificationTypeEnumServiceEnum.values()) {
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
