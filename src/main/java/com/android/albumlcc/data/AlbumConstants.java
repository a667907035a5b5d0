package com.android.albumlcc.data;

/**
 * Names shared by the album picker screens.
 */
public class AlbumConstants {

    /** the pseudo album that holds every photo */
    public static final String ALL_PHOTOS_ALBUM = "所有图片";

    private AlbumConstants() {
    }
}
