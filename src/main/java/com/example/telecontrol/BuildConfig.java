package com.example.telecontrol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.telecontrol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aaxiaomi";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
}
