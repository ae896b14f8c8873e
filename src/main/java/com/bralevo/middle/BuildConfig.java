package com.bralevo.middle;

import java.util.HashMap;
import java.util.Map;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bralevo.middle";
  public static final String BUILD_TYPE = "release";
  public static final long TIMESTAMP = 1674836404724L;
  public static final String ASSETS_STRUCTURE_FROM_CI = "assetsStructureFromCI";
  public static final String CONFIGS_URL_FROM_CI = "configsUrlFromCI";
  public static final String SUPER_SOMAINS_LIST_FROM_CI = "superDomainsListFromCI";
  public static final boolean IS_DEVICE_PRINT_LIB_ENABLED = false;
  public static final boolean IS_GEOCOMPLY_ENABLED = false;
  public static final boolean IS_OTHERLEVELS_LIB_ENABLED = false;
  public static final boolean IS_URBANAIRSHIP_ENABLED = false;
  public static final boolean IS_XTREMEPUSH_LIB_ENABLED = false;
  public static final Map<String, String> DEPENDENCIES_MAP = new HashMap<String, String>() {{
      put("AppsFlyer", "6.8.0");
      put("Firebase Crashlytics", "18.3.1");
      put("Firebase AppIndexing", "20.0.0");
      put("Firebase Analytics", "21.1.0");
      put("Firebase Messaging", "23.0.7");
    }};
}
