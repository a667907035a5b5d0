package cn.com.brirovan.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small key/value cache with expiry (ACache style), kept as files under the app's cache dir:
 * {@code put(key, value, seconds)} stores a string that {@link #getAsString} returns until the
 * time is up, and null afterwards. Used for "signed in today" (valid until midnight).
 */
public class DataCache {

    private static final String DIR = "data_cache";
    private static final char SEPARATOR = ' ';
    private static DataCache instance;

    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            instance = new DataCache(new File(context.getApplicationContext().getCacheDir(), DIR));
        }
        return instance;
    }

    private File fileFor(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** Stores {@code value} with no expiry. */
    public void put(String key, String value) {
        write(key, "-1" + SEPARATOR + (value == null ? "" : value));
    }

    /** Stores {@code value} for {@code saveTimeSeconds} seconds. */
    public void put(String key, String value, int saveTimeSeconds) {
        long expiry = System.currentTimeMillis() + saveTimeSeconds * 1000L;
        write(key, expiry + String.valueOf(SEPARATOR) + (value == null ? "" : value));
    }

    private void write(String key, String content) {
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored string, or null when missing or expired (an expired entry is deleted). */
    public String getAsString(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        String content;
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
            content = new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        int sep = content.indexOf(SEPARATOR);
        if (sep < 0) {
            return null;
        }
        try {
            long expiry = Long.parseLong(content.substring(0, sep));
            if (expiry != -1 && System.currentTimeMillis() > expiry) {
                file.delete();
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return content.substring(sep + 1);
    }

    public boolean remove(String key) {
        return fileFor(key).delete();
    }
}
