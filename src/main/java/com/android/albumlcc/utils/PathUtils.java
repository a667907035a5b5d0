package com.android.albumlcc.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where pictures from the web are saved: the public Pictures folder, under the file name the URL
 * ends with.
 */
public class PathUtils {

    private PathUtils() {
    }

    public static String getPathFromUrl(String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(dir, FileNameUtils.getFileName(url)).getAbsolutePath();
    }
}
