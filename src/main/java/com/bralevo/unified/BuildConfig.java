package com.bralevo.unified;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.example.casino";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "netExampleLicenseeProdUiExampleLicensee";
  public static final int VERSION_CODE = 5115;
  public static final String VERSION_NAME = "22.9.0.20";
  public static final String FLAVOR_network = "netExampleLicenseeProd";
  public static final String FLAVOR_ui = "uiExampleLicensee";
  public static final String BRANDS_FROM_CI = "brandsFromCI";
  public static final String CERTIFICATES_FROM_CI = "certificatesFromCI";
  public static final String ENVS_FROM_CI = "envsFromCI";
  public static final String SHOW_CERTIFICATION_SCREEN_FROM_CI = "showCertificationScreenFromCI";
  public static final String SHOW_SELECTION_SCREEN_FROM_CI = "showSelectionScreenFromCI";
  public static final String licensee_default_language = "pl";
}
