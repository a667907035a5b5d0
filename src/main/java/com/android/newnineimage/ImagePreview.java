/*
 * Opens a tapped grid item full screen. A video item starts VideoPlayActivity with its path, and
 * pictures start FoodImageActivity with the whole list and the tapped position.
 */
package com.android.newnineimage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.com.brirovan.activity.FoodImageActivity;
import cn.com.brirovan.activity.VideoPlayActivity;
import cn.com.brirovan.bean.FoodViewPic;
import com.android.nineimage.ImageInfo;

/**
 * Opens a tapped grid picture full size: a video plays in the video player, pictures open in the
 * picture pager at the tapped one.
 */
public class ImagePreview {

    private ImagePreview() {
    }

    public static void show(int index, List<ImageInfo> images, boolean isVideo, Context context) {
        // An empty or null list, or an index out of range, does nothing.
        if (images == null || images.isEmpty() || index < 0 || index >= images.size()) {
            return;
        }
        ImageInfo tapped = images.get(index);
        // Either the caller's flag or the tapped item's own flag chooses the video path; a video
        // without a path opens nothing.
        if (isVideo || tapped.isVideo()) {
            if (TextUtils.isEmpty(tapped.getVideopath())) {
                return;
            }
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("video_url", tapped.getVideopath());
            context.startActivity(intent);
            return;
        }
        ArrayList<FoodViewPic> pics = new ArrayList<>();
        for (ImageInfo info : images) {
            // Prefers the large picture and falls back to the thumbnail, keeping list order so the
            // index still points at the tapped picture.
            String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbnailUrl() : info.getBigImageUrl();
            pics.add(new FoodViewPic(url));
        }
        Intent intent = new Intent(context, FoodImageActivity.class);
        intent.putExtra("piclist", pics);
        // The position is sent as a string, for example "2".
        intent.putExtra("position", "" + index);
        context.startActivity(intent);
    }
}
