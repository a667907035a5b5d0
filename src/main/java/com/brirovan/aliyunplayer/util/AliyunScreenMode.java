package com.brirovan.aliyunplayer.util;

/**
 * Whether a player view is shown in its place on the page or across the whole screen.
 */
public enum AliyunScreenMode {
    Small,
    Full
}
