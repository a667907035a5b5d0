/*
 * Formats durations and the current clock time as text. Both millisecond entry points truncate to
 * whole seconds and then use the seconds formatter, so 1999 ms prints as "00:01".
 */
package cn.com.brirovan.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 播放时长 / 视频时间的文字格式
 */
public class Strings {

    private Strings() {
    }

    /**
     * 毫秒转成 mm:ss, 超过一小时为 HH:mm:ss
     */
    public static String millisToString(long millis) {
        return secondToTsxt(millis / 1000);
    }

    /**
     * 秒转成 mm:ss, 超过一小时为 HH:mm:ss
     */
    public static String secondToTsxt(long seconds) {
        // Clamps negative input, so -5 prints as "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // The hours field appears from 3600 seconds on. 3725 splits into 1, 2 and 5 and prints
        // "01:02:05", while 125 prints "02:05".
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * 毫秒转成 mm:ss (直播时间点)
     */
    public static String generateTime(long millis) {
        return secondToTsxt(millis / 1000);
    }

    /**
     * 当前时刻 HH:mm
     */
    public static String getCurFormatTime() {
        // Builds a new formatter on each call rather than sharing one SimpleDateFormat instance.
        // It uses the default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
