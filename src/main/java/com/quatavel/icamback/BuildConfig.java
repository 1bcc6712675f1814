package com.quatavel.icamback;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quatavel.icamback";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "8.0";
  // Fields from build type: release
  public static final String BASE_URL = "https://app.example/Webservice/";
  public static final String DATA_COLLECTION_PATH = "/Webservice";
  public static final String REPORT_URL = "https://app.example/";
}
