package com.cynelix.wallpapers3d;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cynelix.tropical_4k";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tropical_4k";
  public static final int VERSION_CODE = 30000;
  public static final String VERSION_NAME = "3.0.0";
}
