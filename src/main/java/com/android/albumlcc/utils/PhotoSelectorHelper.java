package com.android.albumlcc.utils;

import java.util.List;
import java.util.Map;

/**
 * Callbacks of the album screen's loaders.
 */
public class PhotoSelectorHelper {

    private PhotoSelectorHelper() {
    }

    /**
     * Told the pictures and the videos once both have been read (keys chosen by the loader).
     */
    public interface OnLoadDataListener {
        void onTwoDataLoad(Map<String, Object> data);
    }

    /**
     * Told the paths of the pictures that were read.
     */
    public interface OnLoadPhotoListener {
        void onPhotoLoaded(List<String> photos);
    }
}
