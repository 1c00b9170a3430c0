package com.rendazo.android.saas;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rendazo.android.saas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 4809;
  public static final String VERSION_NAME = "4.8.09";

  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final int APP_ENVIRONMENT = 0;
}
