package com.cytevo.manager.api.enumeration;

import com.cytevo.appbase.enumeration.EnumValueBase;

/**
 * This is the only constant, so fromValue accepts only 0 and every other code throws.
 */
public enum FolderExportFormatServiceEnum implements EnumValueBase {

  All(0);

  private final int value;

  private FolderExportFormatServiceEnum(int value) {
    this.value = value;
  }

  /**
   * Get the actual decimal value for the specific enum constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * The loop checks the single constant. Any nonzero input ends in IllegalArgumentException.
   */
  public static FolderExportFormatServiceEnum fromValue(int value) {
    FolderExportFormatServiceEnum match = null;
    for (FolderExportFormatServiceEnum candidate : FolderExportFormatServiceEnum.values()) {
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
   * Always returns 0, the code of All.
   */
  @Override
  /**
   * Int value of the enum constant.
   */
  public int getIntValue() {
    return this.value;
  }
}
