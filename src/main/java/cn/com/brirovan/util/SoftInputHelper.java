/*
 * Hides the soft keyboard and clears focus from one input when a touch starts on the parent layout
 * outside that input. The touch is never consumed.
 */
package cn.com.brirovan.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Lets an input screen close the keyboard when the user touches anywhere outside the input.
 */
public class SoftInputHelper {

    private SoftInputHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setup(final Activity activity, View parentLayout, final View input) {
        // Without either view nothing is wired, so the call does nothing.
        if (parentLayout == null || input == null) {
            return;
        }
        parentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Rect rect = new Rect();
                    // The global visible rect is in screen coordinates, the same space as getRawX
                    // and getRawY, so the two can be compared directly.
                    input.getGlobalVisibleRect(rect);
                    if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        }
                        input.clearFocus();
                    }
                }
                // Returning false leaves the touch unconsumed, so the parent and its children
                // still handle it normally.
                return false;
            }
        });
    }

    public static void attach(Activity activity, View parentLayout, View input) {
        setup(activity, parentLayout, input);
    }
}
