package cn.com.brirovan.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Collect ("like") buttons of food cards and the food page; the work is done by CollectHelper.
 * Each call returns "state-count" after the toggle.
 */
public class LikeCollectHelper {

    private LikeCollectHelper() {
    }

    /**
     * The food page: two collect buttons, the count and the "collected" box.
     */
    public static String toggleCollect(Activity activity, String actionType, String targetId, String state, String count,
                                       Button collectButton, TextView countText, Button animationButton,
                                       View successBox) {
        return CollectHelper.toggleCollectDualButtonGone(activity, actionType, targetId, state, count,
                collectButton, countText, animationButton, successBox);
    }

    /**
     * A card with one collect icon and its count.
     */
    public static String toggleCollect(Activity activity, String actionType, String targetId, String state, String count,
                                       View collectIcon, TextView countText) {
        return CollectHelper.toggleCollectSingleView(activity, actionType, targetId, state, count, collectIcon, countText);
    }

    /**
     * A card with one collect icon whose count is not known; the count is taken as 0.
     */
    public static String toggleLike(Activity activity, String actionType, String targetId, String state,
                                    boolean noCount, View collectIcon, TextView countText) {
        return CollectHelper.toggleCollectSingleView(activity, actionType, targetId, state, "0", collectIcon, countText);
    }
}
