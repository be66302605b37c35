package com.calsavo.japaneselearning;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calsavo.japaneselearning";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "Dynasty";
  public static final int VERSION_CODE = 5;
}
