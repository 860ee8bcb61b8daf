package com.clevertap.android.hms;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.clevertap.android.hms";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION_STRING = "!SDK-VERSION-STRING!:com.clevertap.android:clevertap-hms-sdk:1.0.0.0";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.0";
}
