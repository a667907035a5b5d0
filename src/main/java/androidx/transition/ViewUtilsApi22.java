/*
 * On API 22 and later, calls View's hidden setLeftTopRightBottom directly. The first
 * NoSuchMethodError clears a static flag, and every later call then returns without touching the
 * view, so the failed lookup is paid for only once.
 */
package androidx.transition;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;

@RequiresApi(value = 22)
class ViewUtilsApi22 extends ViewUtilsApi21 {
    private static boolean sTryHiddenSetLeftTopRightBottom = true;

    @Override
    @SuppressLint(value = "NewApi")
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        if (sTryHiddenSetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sTryHiddenSetLeftTopRightBottom = false;
                return;
            }
        }
    }
}
