package androidx.transition;

import android.annotation.SuppressLint;
import android.view.View;

import app.annotation.ApiLevel;
import app.annotation.NonNull;

/**
 * The flag is static. After one NoSuchMethodError, every later call in the process skips the call
 * and does nothing.
 */
@ApiLevel(value = 22)
class y0_2 extends x0_2 {
    private static boolean l = true;

    @Override
    @SuppressLint(value = "NewApi")
    public void f(@NonNull View view, int left, int top, int right, int bottom) {
        if (l) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                l = false;
                return;
            }
        }
    }
}
