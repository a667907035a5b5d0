package com.android.tablayout;

/**
 * Told when a count-down ends.
 */
public interface OnFinishListener {
    void onFinish();
}
