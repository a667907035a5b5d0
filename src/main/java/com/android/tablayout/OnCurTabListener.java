package com.android.tablayout;

/**
 * Told which tab of a SlidingTabLayout is now current.
 */
public interface OnCurTabListener {
    void onCurTab(int position);
}
