// Stand-in for io.rong.common.RLog (RongCloud IM SDK, vendor-only, not reachable here): logging.
package io.rong.common;

import android.util.Log;

public class RLog {
    private RLog() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
