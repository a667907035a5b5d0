/*
 * Reports a feature flag that is always off, whatever the context passed.
 */
package cn.com.brirovan.util;

import android.content.Context;

public class FlagUtils {

    public static boolean isEnabled(Context context) {
        return false;
    }

}
