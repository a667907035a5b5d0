/*
 * Queries MediaStore on external storage for JPEG, PNG and WebP images and for MP4 videos, turning
 * each cursor row into a MediaItem. The album loaders group these items into Album objects,
 * putting an "all" album first and, for images, one album per bucket display name. Results come
 * back in maps with fixed string keys, which loadAllAlbums merges into one sorted item list with a
 * combined album at the front. The titles of the "all" albums are static fields that every
 * constructor call overwrites from string resources. readImageSize fills in missing image
 * dimensions by decoding only the bounds of a file or content URI.
 */
package com.android.albumlcc.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.com.brirovan.R;
import cn.com.brirovan.util.AppConstants;

import model.Album;
import model.MediaItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader {

    /**
     * Static and shared by all instances; each new MediaLoader replaces both titles with resource
     * strings, and until one is built the default text stays.
     */
    public static String picTitle = "最近照片";
    public static String videoTitle = "所有视频";
    private String durationLimit = "15000";
    private Context context;
    private ContentResolver resolver;

    /**
     * Used by loadImages and loadImageAlbums; loadImagesInBucket and loadAllImages name the same
     * URI inline.
     */
    private Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Used by loadVideosInBucket and loadVideoAlbums.
     */
    private Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    public MediaLoader(Context applicationContext) {
        context = applicationContext;
        // The context is kept as well, because loadImageAlbums passes it to readImageSize for rows
        // that lack dimensions.
        resolver = context.getContentResolver();
        picTitle = context.getString(R.string.photo_pick_pic_title);
        videoTitle = context.getString(R.string.photo_pick_video_title);
    }

    /**
     * 加载某个相册下的所有图片
     */
    public List<MediaItem> loadImagesInBucket(String bucketName) {
        List<MediaItem> images = new ArrayList<>();

        Uri tableUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };

        // The three MIME-type tests are wrapped in parentheses so that the OR terms do not bind
        // with the bucket test. The four ? placeholders take selectionArgs in order: three types,
        // then bucketName.
        String selection = "(" +
                MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=? " +
                ")" + "AND  " +
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?";

        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/webp", bucketName};
        // Newest-added first, so the returned list starts with the most recent image.
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Cursor imagesCursor = resolver.query(
                tableUri,
                projection,
                selection,
                selectionArgs,
                sortOrder);
        // A null cursor or one with no rows gives an empty list rather than null.
        if (imagesCursor != null && imagesCursor.getCount() != 0) {

            while (imagesCursor.moveToNext()) {
                String path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String width = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH));
                String height = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT));
                String dateAdded = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
                String dateModified = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));

                // Image items use the path, width, height constructor and set both dates
                // afterwards, while videos pass dateAdded to a four-argument constructor.
                MediaItem item = new MediaItem(path, width, height);
                item.setDateAdded(dateAdded);
                item.setDateModified(dateModified);
                // Images are tagged "pic" and videos "Video"; the case differs, so code that
                // compares these tags must match them exactly.
                item.setType("pic");
                images.add(item);
            }

            if (!imagesCursor.isClosed())
                imagesCursor.close();
        }
        return images;
    }

    /**
     * 加载某个相册下的所有视频
     */
    public List<MediaItem> loadVideosInBucket(String bucketName) {
        List<MediaItem> videos = new ArrayList<>();
        // Only MP4 videos in the named bucket match, unlike images, which accept three types.
        String selection = MediaStore.Video.Media.MIME_TYPE + "=? AND " + MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[]{"video/mp4", bucketName};
        String[] projection = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION
                , MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED};
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";

        Cursor videoCursor = resolver.query(videoUri,
                projection,
                selection,
                selectionArgs, sortOrder);

        // When nothing matches, this method returns null rather than an empty list, so callers
        // must check, as loadMediaInBucket does.
        if (videoCursor != null && videoCursor.getCount() != 0) {
            videoCursor.moveToFirst();
            try {
                videoCursor.moveToFirst();
                // The loop tests isAfterLast because the cursor was already moved to the first
                // row.
                while (!videoCursor.isAfterLast()) {
                    String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String duration = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    String width = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                    String height = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                    String dateAdded = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                    String dateModified = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

                    MediaItem item = new MediaItem(path, dateAdded, width, height);
                    item.setDuration(duration);
                    item.setDateModified(dateModified);
                    item.setType("Video");
                    videos.add(item);
                    videoCursor.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                videoCursor.close();
            }
        } else
            return null;

        return videos;
    }

    /**
     * 加载某个相册下的所有视频和图片
     */
    public List<MediaItem> loadMediaInBucket(String bucketName) {
        // Combines both loaders' results for one bucket.
        List<MediaItem> data = new ArrayList<>();
        List<MediaItem> images = loadImagesInBucket(bucketName);
        List<MediaItem> videos = loadVideosInBucket(bucketName);

        // The null checks cover loadVideosInBucket returning null for a bucket with no MP4 files.
        if (images != null)
            data.addAll(images);

        if (videos != null)
            data.addAll(videos);

        // Sorting uses MediaItem's own Comparable order, so images and videos are interleaved by
        // that order rather than kept in two groups.
        Collections.sort(data);
        return data;
    }

    /**
     * 加载所有图片和视频
     */
    public List<MediaItem> loadAllImages() {
        // Items here carry only path and date added, with no size, dimensions or type.
        List<MediaItem> images = new ArrayList<>();

        Uri tableUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED};

        String selection = "(" +
                MediaStore.Files.FileColumns.MIME_TYPE + "=?" + "or " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=?" + "or " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=?" +
                ")";

        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/webp"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Cursor imagesCursor = resolver.query(
                tableUri,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        // Videos are queried only when at least one image was found; with no images, the empty
        // list is returned.
        if (imagesCursor != null && imagesCursor.getCount() != 0) {
            if (imagesCursor.getCount() != 0)
                while (imagesCursor.moveToNext()) {
                    String path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String dateAdded = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
                    MediaItem item = new MediaItem(path, dateAdded);
                    images.add(item);
                }

            // Videos are read from the whole device and appended after the images without
            // re-sorting. The result is images newest-first followed by videos newest-first.
            Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media.MIME_TYPE + "=?", new String[]{"video/mp4"}, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (imagesCursor.getCount() == 0)
                return images;
            try {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String dateAdded = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                    MediaItem item = new MediaItem(path, dateAdded);
                    images.add(item);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            // The image cursor is closed only after the video pass has finished.
            if (!imagesCursor.isClosed())
                imagesCursor.close();
        }

        return images;
    }

    /**
     * Returns an empty map for an empty path. Otherwise it returns "width" and "height" as
     * strings, unless an exception is thrown before they are stored, in which case the map stays
     * empty and map.get gives null.
     */
    public Map<String, String> readImageSize(Context cxt, String filePath) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(filePath))
            return map;
        InputStream stream = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
            // allocating pixel memory.
            opts.inJustDecodeBounds = true;
            if (!filePath.startsWith("content://")) {
                stream = new FileInputStream(filePath);
            } else {
                try {
                    stream = cxt.getContentResolver().openInputStream(Uri.parse(filePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BitmapFactory.decodeStream(stream, null, opts);
            // Stored as strings to match the string width and height that MediaItem takes.
            map.put("width", "" + opts.outWidth);
            map.put("height", "" + opts.outHeight);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream from either source is closed here, whether or not decoding succeeded.
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 加载图片
     */
    public List<MediaItem> loadImages() {
        List<MediaItem> images = new ArrayList<>();

        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT
        };

        // Same three image types as the other image queries, across all buckets.
        String selection = "(" +
                MediaStore.Files.FileColumns.MIME_TYPE + "=?" + "or " +
                        MediaStore.Files.FileColumns.MIME_TYPE + "=?" + "or " +
                        MediaStore.Files.FileColumns.MIME_TYPE + "=?" +
                ")";
        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/webp"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        Cursor imagesCursor = resolver.query(
                imageUri,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (imagesCursor != null && imagesCursor.getCount() != 0) {
            if (imagesCursor.getCount() != 0) {
                while (imagesCursor.moveToNext()) {
                    String path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String width = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH));
                    String height = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT));
                    // Paths containing AppConstants.EXCLUDED_PIC_PATH are skipped, the same filter
                    // that loadImageAlbums applies. No dates are set on these items.
                    if (path.contains(AppConstants.EXCLUDED_PIC_PATH))
                        continue;
                    MediaItem item = new MediaItem(path, width, height);
                    item.setType("pic");
                    images.add(item);
                }
            }
            if (!imagesCursor.isClosed())
                imagesCursor.close();
        }

        return images;
    }

    /**
     * 加载图片 相册
     */
    public Map<String, Object> loadImageAlbums() {
        ArrayList<Album> albums = new ArrayList<>();
        List<MediaItem> images = new ArrayList<>();
        Map<String, Album> albumBucket = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };

        String selection = "(" +
                MediaStore.Files.FileColumns.MIME_TYPE + "=?" + "or " +
                        MediaStore.Files.FileColumns.MIME_TYPE + "=?" + "or " +
                        MediaStore.Files.FileColumns.MIME_TYPE + "=?" +
                ")";
        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/webp"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        Cursor imagesCursor = resolver.query(imageUri, projection, selection, selectionArgs, sortOrder);

        if (imagesCursor != null && imagesCursor.getCount() != 0) {
            imagesCursor.moveToFirst();
            // The all-pictures album takes its cover from the first, newest row before the
            // exclusion filter runs. Its count starts at 0 and grows by one for each image that is
            // kept.
            Album allAlbum = new Album(picTitle, 0, imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            // Whenever albums are built, this album sits at index 0 because later albums are
            // appended; loadAllAlbums relies on that with get(0).
            albums.add(0, allAlbum);

            imagesCursor.moveToFirst();
            while (!imagesCursor.isAfterLast()) {
                String path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String width = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH));
                String height = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT));
                String dateModified = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));
                if (!path.contains(AppConstants.EXCLUDED_PIC_PATH)) {
                    // When MediaStore gives no width or height, the file's bounds are decoded
                    // instead. If that also fails, both values become null.
                    if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
                        Map<String, String> map = readImageSize(context, path);
                        width = map.get("width");
                        height = map.get("height");
                    }
                    MediaItem item = new MediaItem(path, width, height);
                    item.setDateModified(dateModified);
                    item.setType("pic");
                    images.add(item);
                    // Albums are keyed by bucket display name, so two folders with the same name
                    // merge into one album.
                    String bucketName = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    allAlbum.increaseCount();
                    // A new bucket album starts at 1, with its first (newest) kept image as cover.
                    // Example: kept images newest-first in Camera, Screenshots, Camera give all =
                    // 3, Camera = 2 and Screenshots = 1.
                    if (albumBucket.containsKey(bucketName)) {
                        Album album = albumBucket.get(bucketName);
                        album.increaseCount();
                    } else {
                        Album album = new Album(bucketName, 1, imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                        albumBucket.put(bucketName, album);
                        albums.add(album);
                    }
                }
                imagesCursor.moveToNext();
            }
            // Both keys are written only when the cursor had rows.
            data.put("pic", images);
            data.put("picAlbum", albums);
            if (!imagesCursor.isClosed())
                imagesCursor.close();
        }

        return data;
    }

    /**
     * 加载视频
     */
    public Map<String, Object> loadVideoAlbums() {
        Map<String, Object> data = new HashMap<>();
        List<MediaItem> videos = new ArrayList<>();
        List<Album> videoAlbums = new ArrayList<>();
        //通过MIME_TYPE查询视频
        String selection = MediaStore.Video.Media.MIME_TYPE + "=?";
        String[] selectionArgs = new String[]{"video/mp4"};
        String[] projection = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION
                , MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED};
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";

        Cursor videoCursor = resolver.query(videoUri,
                projection,
                selection,
                selectionArgs, sortOrder);
        if (videoCursor != null && videoCursor.getCount() != 0) {
            videoCursor.moveToFirst();
            // The cover comes from the newest row before filtering. The count starts at 0 and
            // counts only videos that are kept.
            Album allVideoAlbum = new Album(videoTitle, 0, videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA)));
            videoAlbums.add(allVideoAlbum);
            try {
                videoCursor.moveToFirst();
                while (!videoCursor.isAfterLast()) {
                    String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String duration = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    String width = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                    String height = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                    String dateAdded = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                    String dateModified = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                    //防止空文件没有视频时长的现象
                    if (!TextUtils.isEmpty(duration) && !path.contains(AppConstants.EXCLUDED_VIDEO_PATH)) {
                        MediaItem item = new MediaItem(path, dateAdded, width, height);
                        item.setDateModified(dateModified);
                        item.setDuration(duration);
                        item.setType("Video");
                        videos.add(item);
                        allVideoAlbum.increaseCount();
                    }
                    videoCursor.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                videoCursor.close();
            }

            // loadAllAlbums reads these two keys.
            data.put("videos", videos);
            data.put("videoAlbum", videoAlbums);
        }
        return data;
    }

    /**
     * Returns "data", the image and video items sorted together, and "album", which holds the
     * combined album, then the image albums (all-pictures first, then buckets), then the
     * all-videos album.
     */
    public Map<String, Object> loadAllAlbums() {
        Map<String, Object> data = new HashMap<>();
        List<MediaItem> images = new ArrayList<>();
        ArrayList<Album> albums = new ArrayList<>();

        Map<String, Object> imageData = loadImageAlbums();
        Map<String, Object> videoData = loadVideoAlbums();

        Object picAlbumObj = imageData.get("picAlbum");
        Object picObj = imageData.get("pic");
        // When one loader's map lacks a key, because it found no media, that part is left out of
        // the merged lists.
        if (picObj != null && picObj instanceof List) {
            images.addAll((List<MediaItem>) picObj);
        }
        if (picAlbumObj != null && picAlbumObj instanceof List) {
            albums.addAll((List<Album>) picAlbumObj);
        }

        Object videoAlbormObj = videoData.get("videoAlbum");
        Object videoObj = videoData.get("videos");
        if (videoObj != null && videoObj instanceof List) {
            images.addAll((List<MediaItem>) videoObj);
        }
        if (videoAlbormObj != null && videoAlbormObj instanceof List) {
            albums.addAll((List<Album>) videoAlbormObj);
        }

        // Sorting uses MediaItem's Comparable order, so images and videos are interleaved in one
        // list.
        Collections.sort(images);
        String title = context.getString(R.string.album_video_pic_title);
        // The combined album adds the all-pictures and all-videos counts and takes the picture
        // cover when pictures exist. For example 120 pictures and 8 videos give 128, with the picture cover.
        Album picAll = picAlbumObj instanceof List ? ((List<Album>) picAlbumObj).get(0) : null;
        Album videoAll = videoAlbormObj instanceof List ? ((List<Album>) videoAlbormObj).get(0) : null;
        if (picAll != null || videoAll != null) {
            Album album = new Album(title, (picAll != null ? picAll.getCount() : 0) + (videoAll != null ? videoAll.getCount() : 0),
                    picAll != null ? picAll.getCoverPath() : videoAll.getCoverPath());
            // Inserting at index 0 pushes the rest back, so [AllPics, Camera, AllVideos] becomes
            // [Combined, AllPics, Camera, AllVideos].
            albums.add(0, album);
        }

        // Both keys are always present, though their lists may be empty when the device has no
        // matching media.
        data.put("data", images);
        data.put("album", albums);
        return data;
    }

}
