/*
 * Exposes a shared request code constant and a static dispatch method taking an activity, handler
 * and href.
 */
package cn.com.brirovan.fucation.util;

import android.app.Activity;
import android.os.Handler;

public class HandlerUtil {

    public static final int REQUEST_CODE = 2021;

    public static void dispatch(Activity activity, Handler handler, String href) {

    }
}
