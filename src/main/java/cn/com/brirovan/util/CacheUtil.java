package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Offline copies of list responses (home page, find page, moments index): the JSON string is
 * kept in a file under the app's cache directory, one file per key, so a screen can show the
 * last data before its request returns.
 */
public class CacheUtil {

    private static final String DIR = "json_cache";

    private static File fileFor(Context context, String key) {
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Keys look like paths ("Home/getIndex"); the MD5 keeps them valid file names.
        return new File(dir, Md5Util.md5Hex(key));
    }

    /** Stores {@code value} under {@code key}; a null or empty value removes the entry. */
    public static void put(String key, String value, Context context) {
        if (context == null || key == null) {
            return;
        }
        File file = fileFor(context, key);
        if (TextUtils.isEmpty(value)) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The string stored under {@code key}, or null when nothing was stored or it cannot be read. */
    public static String get(String key, Context context) {
        if (context == null || key == null) {
            return null;
        }
        File file = fileFor(context, key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
