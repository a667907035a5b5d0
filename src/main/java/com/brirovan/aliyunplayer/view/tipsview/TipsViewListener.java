package com.brirovan.aliyunplayer.view.tipsview;

/** Actions on the player's error/notice overlay. */
public interface TipsViewListener {
    /** The back arrow on the overlay was tapped (leave the page). */
    void onBackClick();
}
