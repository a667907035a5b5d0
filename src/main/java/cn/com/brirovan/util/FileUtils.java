/*
 * Groups the file helpers that screens call directly: cache size and cleanup, directory removal,
 * download and zip extraction, picture download and saving, and video metadata. The cache helpers
 * pair getFolderSize with formatSize for display, and deleteDirectoryContent with Glide for
 * clearing. The two saveBitmapWithCallback overloads share saveBitmapToFile. Methods that write or
 * fetch data report failure by returning false, null or a partial map after printing the stack
 * trace, rather than throwing.
 */
package cn.com.brirovan.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import cn.com.brirovan.bean.FoodView;
import okhttp3.ResponseBody;

/**
 * 文件相关: 缓存大小与清理、解压、下载图片、保存图片、视频信息
 */
public class FileUtils {

    private FileUtils() {
    }

    /* ---------------- 缓存 ---------------- */

    /**
     * 应用缓存 (内部与外部缓存目录) 的大小, 如 "1.25MB"
     */
    public static String getCacheSize(Context context) throws Exception {
        // Sizes are summed in bytes. The external cache is optional, since getExternalCacheDir
        // returns null when shared storage is unavailable.
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 清空内部与外部缓存目录, 以及 Glide 的内存缓存
     */
    public static void clearCache(Context context) {
        // Only the contents are removed; the cache directories themselves stay.
        deleteDirectoryContent(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDirectoryContent(context.getExternalCacheDir());
        }
        // Glide requires clearMemory on the main thread, so clearCache must be called there as
        // well.
        clearGlideMemory(context);
    }

    /**
     * Glide 的磁盘缓存只能在后台线程清
     */
    public static void clearGlideDiskCache(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread is not kept anywhere, so callers get no signal when the clearing
                // ends.
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    public static void clearGlideMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, so the file's own
        // length is used instead.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            // Directories recurse and each file adds its length, so nested caches are counted in
            // full.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Units step by 1024. For example, 1,310,720 bytes is 1280 KB, which is 1.25 MB, formatted
        // as "1.25MB". Anything under 1024 bytes reports "0KB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            return df.format(kb) + "KB";
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return df.format(mb) + "MB";
        }
        return df.format(gb) + "GB";
    }

    /* ---------------- 文件与目录 ---------------- */

    public static boolean fileExists(String path) {
        // An empty or null path counts as missing without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 删掉目录及其中的一切
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        deleteDirectoryContent(dir);
        // The result reflects only the removal of dir itself. It is false when a child could not
        // be deleted, because the directory is then still not empty.
        return dir.delete();
    }

    private static void deleteDirectoryContent(File dir) {
        File[] files = dir.listFiles();
        // Null here means dir is not a directory or cannot be read, so there is nothing to remove.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subdirectories go through deleteDirectory, which calls back here, so the tree is
                // emptied from the bottom up. A failed delete of a single file is passed over.
                deleteDirectory(f);
            } else {
                f.delete();
            }
        }
    }

    /**
     * 把下载的响应体写到文件
     */
    public static boolean writeResponseToFile(ResponseBody body, String path) {
        if (body == null) {
            return false;
        }
        File file = new File(path);
        // Creates missing parent directories so that a nested target path can be written.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Both streams close automatically, even when the copy stops half way.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks, so the whole body is never held in memory.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把 zip 解压到目录; 条目路径跑出目标目录的 zip 被拒绝
     */
    public static boolean unzip(String zipPath, String targetDir) {
        File target = new File(targetDir);
        target.mkdirs();
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new java.io.FileInputStream(zipPath)))) {
            // Appending the separator keeps a sibling such as /data/out2 from passing the prefix
            // check for /data/out.
            String canonicalTarget = target.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                // Entry names come from the archive and may contain .. or absolute parts, so they
                // are resolved before anything is written.
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(canonicalTarget)) {
                    // Extraction stops at the first such entry, and files written from earlier
                    // entries stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    // After getNextEntry, read returns -1 at the end of the current entry, so each
                    // file gets only its own bytes.
                    while ((read = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /* ---------------- 图片 ---------------- */

    /**
     * 同步下载一张图片 (须在后台线程调用), 失败时返回 null
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Both timeouts are 10 seconds, so a stalled server blocks this call for about that
            // long per phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, and that null is passed on
                // as the failure result.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            // An HTTP error status makes getInputStream throw, so that case also ends here with
            // null.
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 把图片存进相册, 返回它的 Uri (失败时 null). name 用作文件名前缀.
     */
    public static Uri saveBitmapAndGetUri(Context context, Bitmap bitmap, String name) {
        if (bitmap == null || context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        // The timestamp keeps names distinct. With the prefix "brirovan_", names look like
        // brirovan_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting first creates the gallery entry and yields the Uri that the bytes are then
        // written to. A null Uri means the entry could not be created.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把裁剪后的图片存成 jpg 文件 (应用的图片目录, name 为文件名前缀), 再把文件路径交给 listener
     * (失败时 null).
     */
    public static void saveBitmapWithCallback(Context context, Bitmap bitmap, String name, callback.ImageCropListener listener) {
        // Both overloads write the same file and differ only in which listener method receives the
        // path, which is null on failure. The listener must not be null.
        listener.onImageCropped(saveBitmapToFile(context, bitmap, name));
    }

    public static void saveBitmapWithCallback(Context context, Bitmap bitmap, String name, listener.ImageCropListener listener) {
        listener.onPictureReplaced(saveBitmapToFile(context, bitmap, name));
    }

    private static String saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        if (bitmap == null || context == null) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Naming matches the gallery save: the name prefix plus the current time in milliseconds.
        File file = new File(dir, name + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 本地图片路径的 Uri (交给裁剪用)
     */
    public static Uri getImageUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * 分享卡片用的图片: 载入 url 的图片, 放进 bitmaps 的第一位
     */
    public static void loadFoodImages(Context context, String url, FoodView foodView, final List<Bitmap> bitmaps) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The load is asynchronous. bitmaps is unchanged when this method returns and is filled
        // later on the main thread.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Clearing first leaves exactly one picture in the list, replacing any from an
                // earlier load.
                bitmaps.clear();
                bitmaps.add(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /* ---------------- 视频 ---------------- */

    /**
     * 本地视频的宽、高、旋转角度 (字符串) 与第一帧
     */
    public static Map<String, Object> getVideoInfo(String path) {
        Map<String, Object> map = new HashMap<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or unreadable file throws a RuntimeException such as
            // IllegalArgumentException. It is caught below, and the map is left empty or partly
            // filled.
            retriever.setDataSource(path);
            // Metadata values are strings such as "1920", or null when absent, so callers must
            // parse them.
            map.put("videoWidth", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            map.put("videoHeight", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            map.put("videoRotation", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // getFrameAtTime with no time gives a frame near the start as a Bitmap, or null.
            map.put("firstFrame", retriever.getFrameAtTime());
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release is wrapped because it can throw on some platform versions. Its failure does
            // not affect the returned map.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return map;
    }
}
