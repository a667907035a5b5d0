/*
 * A RelativeLayout that drops the left, top and right system window insets and keeps only the
 * bottom one. Both the legacy fitSystemWindows path and onApplyWindowInsets zero those three sides
 * before handing the insets to RelativeLayout. As a result, content can sit under the status bar
 * while the bottom inset is still applied.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class FitSystemWindowRelativeLayout extends RelativeLayout {
    public FitSystemWindowRelativeLayout(Context context) {
        super(context);
    }

    public FitSystemWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSystemWindowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FitSystemWindowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The Rect is changed in place, so any caller holding the same Rect sees the zeroed
            // sides.
            insets.left=0;
            insets.top=0;
            insets.right=0;
            return super.fitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // For example, insets of left 0, top 72, right 0 and bottom 126 become 0, 0, 0 and 126.
        // replaceSystemWindowInsets returns a new WindowInsets and does not change the one passed
        // in.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            //4.4及以上只保留底部的系统窗口边距
            insets = insets.replaceSystemWindowInsets(
                    0,  //Left
                    0,   //Top
                    0,   //Right
                    insets.getSystemWindowInsetBottom() //Bottom
            );
            return super.onApplyWindowInsets(insets);
        }
        return insets;
    }
}
