package me.jessyan.armscomponent.commonsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.jessyan.armscomponent.commonsdk";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_MOCK = false;
}
