package com.android.newnineimage;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import com.android.nineimage.ImageInfo;

/**
 * Feeds a PhotoContents grid: how many pictures there are, the views that show them, and how each
 * is loaded.
 */
public abstract class PhotoContentsAdapter {

    private PhotoContents photoContents;

    public abstract int getImageCount();

    public abstract List<ImageInfo> getImageInfos();

    /**
     * Loads picture position into imageView.
     */
    public abstract void onDisplayImage(int position, ImageView imageView);

    /**
     * @param imageView a view to reuse, or null to create one
     */
    public abstract ImageView generateImageView(ImageView imageView, ViewGroup parent, int position, boolean isVideo,
                                                boolean isLiveVideo, String videoLength);

    void attach(PhotoContents photoContents) {
        this.photoContents = photoContents;
    }

    /**
     * Redraws the grid after the pictures changed.
     */
    public void notifyDataChanged() {
        if (photoContents != null) {
            photoContents.refresh();
        }
    }
}
