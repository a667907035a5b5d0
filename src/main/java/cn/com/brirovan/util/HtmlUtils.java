/*
 * Static helpers: one turns HTML into styled text with the Html.fromHtml overload suited to the
 * API level, the other parses an int with a fallback.
 */
package cn.com.brirovan.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class HtmlUtils {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String content) {
        // Null or empty content gives null, not an empty Spanned.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(content);
        }
        return result;
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        // No trimming is done, so " 12" or "12a" both yield defaultValue.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

}
