/*
 * Maps each offered playback speed to its float multiplier, read back through getSpeed.
 */
package com.brirovan.aliyunplayer.view.more;

/** Playback speeds offered by the players. */
public enum SpeedValue {
    One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float speed;

    SpeedValue(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
