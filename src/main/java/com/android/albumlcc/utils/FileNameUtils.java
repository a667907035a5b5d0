package com.android.albumlcc.utils;

import android.text.TextUtils;

/**
 * File names taken from paths and URLs.
 */
public class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * @return the part after the last '/', without any query string ("" for an empty path)
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
