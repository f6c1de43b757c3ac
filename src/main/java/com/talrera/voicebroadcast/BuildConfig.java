package com.talrera.voicebroadcast;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ruibin.szqq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wawaji";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.0.1";
  public static final String BuildVersion = "2026-02-28 17:57:17";
  public static final String CHANNEL = "apk.360.cn";
}
