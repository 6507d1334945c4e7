package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Codes start at 1, so 0 has no constant and is rejected by fromValue.
 */
public enum PurchaseStoreServiceEnum implements EnumValueBase {

  GooglePlay(1), AppleStore(2), CyteVo(3);

  private final int value;

  private PurchaseStoreServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Only 1 to 3 resolve. Other codes throw IllegalArgumentException.
   */
  public static PurchaseStoreServiceEnum fromValue(int value) {
    PurchaseStoreServiceEnum match = null;
    for (PurchaseStoreServiceEnum candidate : PurchaseStoreServiceEnum.values()) {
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
   * Same code as getValue.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
