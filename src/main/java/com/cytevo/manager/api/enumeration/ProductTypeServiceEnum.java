package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * Both has code 3, which equals Product 1 plus Reward 2 arithmetically. fromValue still matches it
 * only as the single code 3.
 */
public enum ProductTypeServiceEnum implements EnumValueBase {

  Product(1), Reward(2), Both(3);

  private final int value;

  private ProductTypeServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * 0 and codes above 3 throw IllegalArgumentException.
   */
  public static ProductTypeServiceEnum fromValue(int value) {
    ProductTypeServiceEnum match = null;
    for (ProductTypeServiceEnum candidate : ProductTypeServiceEnum.values()) {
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
