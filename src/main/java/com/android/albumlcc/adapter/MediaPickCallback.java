/*
 * Listener base for the media grid: selection and preview hooks default to no-ops, subclasses must
 * supply loadImage, and onListLoaded is an optional hook.
 */
package com.android.albumlcc.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class MediaPickCallback<T> {
    public void onSelectionChanged(String path, boolean selected) {
        // 选中按钮点击监听
    }

    public void onItemPreview(Context context, int position, String path) {
        // 预览或拍摄入口点击时候的监听
    }

    public abstract void loadImage(Context context, ImageView imageView, T data);

    public void onListLoaded(Context context, int count, List<T> data) {
    }
}
