package com.midelia.videochat;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.midelia.videochat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final boolean IS_SHOW_REMOTE_VIDEO = false;
  public static final boolean IS_CALL_MANAGEMENT = true;
  public static final String BASE_COMMON_URL = "https://api.prod.example/";
}
