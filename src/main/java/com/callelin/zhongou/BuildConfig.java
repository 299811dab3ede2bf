package com.callelin.zhongou;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.callelin.zhongou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "callelin";
  public static final int VERSION_CODE = 20070602;
  public static final String VERSION_NAME = "0.1.9";
  public static final int channelType = 1;
}
