package com.bradatec.cunji;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradatec.cunji";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_offline";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "1.4.4";
  // Fields from product flavor: channel_offline
  public static final String ChannelName = "channel_offline";
}
