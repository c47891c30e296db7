package com.tormetix.longnv.ysyoupublish;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormetix.longnv.ysyoupublish";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.36.4";
  public static final int VERSION_CODE = 20;
}
