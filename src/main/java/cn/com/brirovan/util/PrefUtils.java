/*
 * Reads and writes single string preferences by key through CacheHelper, passing null as the
 * default for keys that are absent.
 */
package cn.com.brirovan.util;

import android.content.Context;

public class PrefUtils {

    public static String getPref(String name, Context context) {
        String value = CacheHelper.getString(context, name, null);
        return value;
    }

    public static void putPref(String key, String value, Context context) {
        CacheHelper.putString(context, key, value);
    }
}
