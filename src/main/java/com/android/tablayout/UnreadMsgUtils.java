/*
 * Sets a MsgView's visibility, size, padding and text from a count in one call, working in pixels
 * from the screen density; a null view is ignored.
 */
package com.android.tablayout;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an unread count on a MsgView: a dot for a negative count, the number for 1-99, "99+"
 * above that; a count of 0 hides it.
 */
public class UnreadMsgUtils {

    private UnreadMsgUtils() {
    }

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num == 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        if (num < 0) {
            msgView.setText("");
            // Without layout params, e.g. before the view has a parent, only the text and
            // visibility change.
            if (lp != null) {
                lp.width = (int) (8 * dm.density);
                lp.height = (int) (8 * dm.density);
                msgView.setLayoutParams(lp);
            }
            return;
        }
        if (lp != null) {
            lp.height = (int) (16 * dm.density);
            // One digit gives a 16dp square, which MsgView rounds into a circle. Two or more
            // digits wrap the text with 5dp side padding, giving a pill; e.g. 150 shows as 99+.
            lp.width = num < 10 ? (int) (16 * dm.density) : ViewGroup.LayoutParams.WRAP_CONTENT;
            msgView.setLayoutParams(lp);
        }
        int padding = (int) (5 * dm.density);
        msgView.setPadding(num < 10 ? 0 : padding, 0, num < 10 ? 0 : padding, 0);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
