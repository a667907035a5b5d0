package com.android.tablayout;

/**
 * Told when a count-down timer view reaches zero.
 */
public interface DownTimerListener {
    void onFinish();
}
