package com.dalrolin.listener;

/**
 * Told the new size of a view, so a scroll view can scale its fade to the action bar height.
 */
public interface SizeChangeListener {
    void onSizeChanged(int height, int width);
}
