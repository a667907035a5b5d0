package cn.com.brirovan.util;

import android.graphics.Rect;
import android.view.View;

/**
 * How much of a view is on screen, in percent of its height (0 when none is visible), so a list
 * can autoplay the first fully visible video.
 */
public class VideoVisibilityCalculator {

    private static final VideoVisibilityCalculator INSTANCE = new VideoVisibilityCalculator();

    private VideoVisibilityCalculator() {
    }

    public static VideoVisibilityCalculator getInstance() {
        return INSTANCE;
    }

    public int getVisibilityPercents(View view) {
        if (view == null || view.getHeight() == 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
