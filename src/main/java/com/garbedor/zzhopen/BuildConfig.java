package com.garbedor.zzhopen;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garbedor.zzhopen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 2027;
  public static final String VERSION_NAME = "2.0.2.7";
  public static final String versionDateTime = "2021-11-11 17:16:42";
}
