/*
 * Queries device media through PictureSelector's loaders and reshapes the results into the app's
 * Album and MediaItem models, handing them back through AlbumCallback or MediaCallback from the
 * listeners' onComplete. loadAlbums maps folders to albums. loadMediaPage and loadAllMedia both
 * pass their LocalMedia lists through convertMedia, which drops excluded videos, converts each
 * kept entry and may call getImageSize for an image's bounds. The Context given to the constructor
 * serves every query, and a null callback silently discards the result.
 */
package com.android.albumlcc.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.brirovan.R;
import cn.com.brirovan.util.AppConstants;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Album;
import model.MediaItem;

public class MediaLoader2 {
    private Context context;

    public interface AlbumCallback {
        void onAlbumsLoaded(List<Album> albums);
    }

    public interface MediaCallback {
        void onMediaLoaded(List<MediaItem> mediaItems);
    }

    /**
     * Output keeps input order with one item per kept entry; empty input gives an empty list, and
     * null input throws on size().
     */
    public List<MediaItem> convertMedia(List<LocalMedia> allLocalMedia) {
        List<MediaItem> mediaList = new ArrayList<>();
        for (int i = 0; i < allLocalMedia.size(); i++) {
            if (PictureMimeType.isHasVideo(allLocalMedia.get(i).getMimeType())) {
                // Videos whose real path contains VIDEO_EXCLUDE_PATH are skipped.
                if (TextUtils.isEmpty(String.valueOf(allLocalMedia.get(i).getDuration())) || allLocalMedia.get(i).getRealPath().contains(AppConstants.VIDEO_EXCLUDE_PATH)) {//视频无效
                    continue;
                }
                // Videos use the four-argument constructor, which also stores the date-added time.
                // Numbers are stored as decimal strings, e.g. width 1080 becomes "1080", and the
                // type tag is "Video" here but "pic" for images.
                MediaItem mediaItem = new MediaItem(allLocalMedia.get(i).getRealPath(),
                        String.valueOf(allLocalMedia.get(i).getDateAddedTime()),
                        String.valueOf(allLocalMedia.get(i).getWidth()),
                        String.valueOf(allLocalMedia.get(i).getHeight()));
                mediaItem.setDuration(String.valueOf(allLocalMedia.get(i).getDuration()));
                mediaItem.setType("Video");
                mediaList.add(mediaItem);
            } else {
                String width = String.valueOf(allLocalMedia.get(i).getWidth());
                String height = String.valueOf(allLocalMedia.get(i).getHeight());
                if (!allLocalMedia.get(i).getRealPath().contains(AppConstants.IMAGE_EXCLUDE_PATH) && (TextUtils.isEmpty(width) || TextUtils.isEmpty(height))) {
                    // getImageSize returns an empty map when the path is empty or decoding throws,
                    // so width and height then become null.
                    Map<String, String> map = getImageSize(context, allLocalMedia.get(i).getRealPath());
                    //异常数据处理
                    width = map.get("width");
                    height = map.get("height");
                }
                MediaItem mediaItem = new MediaItem(allLocalMedia.get(i).getRealPath(), width, height);
                mediaItem.setType("pic");
                mediaList.add(mediaItem);
            }

        }
        return mediaList;
    }

    public MediaLoader2(Context context) {
        this.context = context;
    }

    public void loadAlbums(int choosetype, AlbumCallback callback) {

        PictureSelector.create(context).dataSource(choosetype).isPageStrategy(false).buildMediaLoader().loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> folders) {
                List<Album> albums = new ArrayList<>();
                for (int i = 0; i < folders.size(); i++) {
                    String imageName = "";
                    if (i == 0) {
                        // Index 0 is labelled with the pic_and_video_title string; every later
                        // folder keeps its own name.
                        imageName = context.getString(R.string.pic_and_video_title);
                    } else {
                        imageName = folders.get(i).getFolderName();
                    }
                    albums.add(new Album(imageName, folders.get(i).getFolderTotalNum(), folders.get(i).getFirstImagePath(), folders.get(i).getBucketId()));
                }
                if (callback != null) {
                    callback.onAlbumsLoaded(albums);
                }
            }
        });
    }

    /**
     * Reads only an image's pixel bounds, e.g. a 1920×1080 JPEG gives width "1920" and height
     * "1080"; an empty path returns an empty map.
     */
    public Map<String, String> getImageSize(Context context, String path) {
        Map<String, String> option = new HashMap<>();
        if (TextUtils.isEmpty(path)) {
            return option;
        }
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap's
            // pixels.
            options.inJustDecodeBounds = true;
            // Non-content paths open as files; content URIs go through the ContentResolver, where
            // a failure is printed and leaves the stream null.
            if (!path.startsWith("content://")) {
                //本地图片
                is = new FileInputStream(path);
            } else {
                try {
                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = Uri.parse(path);
                    is = resolver.openInputStream(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BitmapFactory.decodeStream(is, null, options);
            option.put("width", options.outWidth + "");
            option.put("height", options.outHeight + "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both the success and the exception paths.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return option;
    }


    /**
     * Fetches only page 1 with a page size of 600 and ignores isHasMore, so no later page is
     * requested.
     */
    public void loadMediaPage(long folderId, int choosetype, MediaCallback callback) {

        PictureSelector.create(context).dataSource(choosetype).isPageStrategy(true).
                buildMediaLoader().loadPageMediaData(folderId, 1, 600, new OnQueryDataResultListener<LocalMedia>() {
                    @Override
                    public void onComplete(ArrayList<LocalMedia> result, boolean isHasMore) {
                        List<MediaItem> mediaList = convertMedia(result);
                        if (callback != null) {
                            callback.onMediaLoaded(mediaList);
                        }
                    }
                });
    }

    public void loadAllMedia(int choosetype, MediaCallback callback) {
        // Paging is off here, so the whole source is queried at once and converted in one pass.
        PictureSelector.create(context).dataSource(choosetype).isPageStrategy(false).obtainMediaData(new OnQueryDataSourceListener<LocalMedia>() {
            @Override
            public void onComplete(List<LocalMedia> allLocalMedia) {
                List<MediaItem> mediaList = convertMedia(allLocalMedia);
                if (callback != null) {
                    callback.onMediaLoaded(mediaList);
                }

            }
        });
    }

}
