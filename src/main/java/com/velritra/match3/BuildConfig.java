package com.velritra.match3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velritra.match3";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.77";
  public static final int VERSION_CODE = 277;
}
