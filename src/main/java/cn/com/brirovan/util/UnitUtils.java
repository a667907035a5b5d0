package cn.com.brirovan.util;

/**
 * Counts written the Chinese way: below 10,000 as they are, from 10,000 on in 万 with one
 * decimal ("1.2万"), followed by {@code suffix}.
 */
public class UnitUtils {

    public static String getWan(String count, String suffix) {
        String tail = suffix == null ? "" : suffix;
        long value;
        try {
            value = Long.parseLong(count == null ? "0" : count.trim());
        } catch (NumberFormatException e) {
            return (count == null ? "" : count) + tail;
        }
        if (value < 10000) {
            return value + tail;
        }
        double wan = value / 10000.0;
        String text = String.format(java.util.Locale.US, "%.1f", Math.floor(wan * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "万" + tail;
    }
}
