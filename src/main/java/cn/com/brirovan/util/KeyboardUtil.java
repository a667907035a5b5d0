/*
 * Shows and hides the soft keyboard and reports whether it is visible by comparing the display
 * size with the window's visible frame. addKeyboardListener registers a global layout listener on
 * the content view. On every layout pass it runs checkKeyboardVisible and calls the shown or
 * hidden callback. The listener is never removed here, and the same callback can fire many times
 * in a row for an unchanged state.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * Throwing here stops the utility class from being instantiated, even through reflection.
     */
    private KeyboardUtil () {
            throw new AssertionError();
        }

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context must be an Activity, or the cast throws. The keyboard is hidden only
            // when some view has focus, because the window token is taken from that view.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),    InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    public static void showKeyboard(Context context, View view){
        // The view is made focusable in touch mode so that requestFocus also succeeds on touch
        // devices, and showSoftInput then targets it with no flags.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }


    public static void addKeyboardListener(final Activity activity, final KeyboardListener listener) {
        final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout change, not only on keyboard changes, so listeners must
                // tolerate repeated calls.
                if (KeyboardUtil.isKeyboardOpen(activity, rootView)) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        });
    }

    static boolean isKeyboardOpen(Activity activity, View mRootView) {
        return checkKeyboardVisible(activity, mRootView);
    }

    private static boolean checkKeyboardVisible(Activity activity, View mRootView) {
        Rect r1 = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(r1);
        Rect r2 = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r2);

        // getRectSize gives the full display, and the visible frame's bottom shrinks when the
        // keyboard covers the window. For example, a display bottom of 2000 and a visible bottom
        // of 1200 give 800 > 0, so the keyboard counts as open.
        if(r1.bottom - r2.bottom > 0) {
            return true;
        }
        return false;
    }
}
