package com.android.albumlcc.adapter;

import android.content.Context;
import android.widget.ImageView;

/**
 * What the picker's grid and preview ask of their screen: loading a picture into a view, and the
 * taps on a cell (onItemClick) or its select mark (onItemSelected).
 */
public interface PhotoItemCallback<T> {

    default void loadImage(Context context, ImageView imageView, T image) {
    }

    default void onItemClick(Context context, int position, String path) {
    }

    default void onItemSelected(String path, boolean selected) {
    }
}
