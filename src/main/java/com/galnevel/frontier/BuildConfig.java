package com.galnevel.frontier;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnevel.frontier";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "11.17.2";
  public static final int VERSION_CODE = 14;
}
