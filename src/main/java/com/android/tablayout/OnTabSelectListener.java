package com.android.tablayout;

/**
 * Told when a tab is selected, or tapped again while selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position, String title);

    void onTabReselect(int position);
}
