package com.sydevo.backseatnavigator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sydevo.backseatnavigator";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.5.166";
  public static final int VERSION_CODE = 166;
}
