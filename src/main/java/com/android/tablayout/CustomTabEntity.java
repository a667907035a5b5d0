package com.android.tablayout;

/**
 * One tab of a CommonTabLayout: its title and the icons for the selected and unselected state
 * (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
