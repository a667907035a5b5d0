package cn.com.brirovan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.brirovan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 3850;
  public static final String VERSION_NAME = "3.8.50";
  public static final String H5_BASE_URL = "https://h5.appvendor.example/";
  public static final String API_BASE_URL = "https://api.appvendor.example/";
  public static final String API_BASE_URL_ALT = "https://api.appvendor.example/";
  public static final boolean ENABLE_CRASH_REPORT = false;
}
