package com.jalralia.rc.app.modulesupport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalralia.rc.app.modulesupport";
  public static final String BUILD_TYPE = "release";
  public static final boolean CUSTOM_FLAG = false;
  public static final boolean EXTRA_FLAG = false;
  public static final boolean OPTIONAL_FLAG = false;
}
