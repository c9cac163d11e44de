package com.mk.kolkatafatafat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.mk.kolkatafatafat";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "34.0.0";
}
