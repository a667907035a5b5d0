package cn.com.brirovan.util;

import android.content.Context;

/**
 * Small strings a screen keeps between visits (search history, chosen labels), stored with
 * CacheHelper. The key comes first, the context last.
 */
public class LocalCacheUtil {

    private LocalCacheUtil() {
    }

    public static void saveString(String key, String value, Context context) {
        CacheHelper.putString(context, key, value);
    }

    public static String getString(String key, Context context) {
        return CacheHelper.getString(context, key, "");
    }

    public static void put(String key, String value, Context context) {
        saveString(key, value, context);
    }

    public static String get(String key, Context context) {
        return getString(key, context);
    }
}
