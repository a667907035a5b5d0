package com.android.nineimage;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One picture (or a video's cover) of a post's picture grid: its thumbnail and full-size URLs, the
 * size it is shown at, and for a video its path and length.
 */
public class ImageInfo implements Serializable {

    private String name;
    private String thumbnailUrl;
    private String bigImageUrl;
    private int imageViewWidth;
    private int imageViewHeight;
    private int imageViewX;
    private int imageViewY;
    private boolean longPic;
    private boolean video;
    private String videopath;
    private String livelength;

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getImageViewWidth() {
        return imageViewWidth;
    }

    public void setImageViewWidth(int imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }

    public void setImageViewWidth(String imageViewWidth) {
        this.imageViewWidth = toInt(imageViewWidth);
    }

    public int getImageViewHeight() {
        return imageViewHeight;
    }

    public void setImageViewHeight(int imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }

    public void setImageViewHeight(String imageViewHeight) {
        this.imageViewHeight = toInt(imageViewHeight);
    }

    public int getImageViewX() {
        return imageViewX;
    }

    public void setImageViewX(int imageViewX) {
        this.imageViewX = imageViewX;
    }

    public int getImageViewY() {
        return imageViewY;
    }

    public void setImageViewY(int imageViewY) {
        this.imageViewY = imageViewY;
    }

    public boolean isLongPic() {
        return longPic;
    }

    public void setLongPic(boolean longPic) {
        this.longPic = longPic;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public String getLivelength() {
        return livelength;
    }

    public void setLivelength(String livelength) {
        this.livelength = livelength;
    }
}
