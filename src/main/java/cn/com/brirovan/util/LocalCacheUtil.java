package cn.com.brirovan.util;

import android.content.Context;

/**
 * Small strings a screen keeps between visits (search history, chosen labels), stored with
 * PrefUtils. The key comes first, the context last; a key never stored reads "".
 */
public class LocalCacheUtil extends PrefUtils {

    private LocalCacheUtil() {
    }

    public static void saveString(String key, String value, Context context) {
        putPref(key, value, context);
    }

    public static String getString(String key, Context context) {
        String value = getPref(key, context);
        return value == null ? "" : value;
    }

    public static void put(String key, String value, Context context) {
        saveString(key, value, context);
    }

    public static String get(String key, Context context) {
        return getString(key, context);
    }
}
