/*
 * Wraps one shared Gson instance that turns objects into JSON strings and back; CacheHelper stores
 * user and draft data through it.
 */
package cn.com.brirovan.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static Gson gson = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object src) {
        return gson != null ? gson.toJson(src) : null;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson != null ? gson.fromJson(json, classOfT) : null;
    }
}
