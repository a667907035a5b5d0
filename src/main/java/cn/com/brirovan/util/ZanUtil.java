/*
 * Toggles a like from the UI. It flips the state, adjusts the count, swaps the button icons, plays
 * the "+1" animation on a new like, and sends the request through ZanHelper. It returns
 * "state-count" for the caller to store. A user without a uid is sent to login instead and gets
 * the unchanged values back.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.SlideFadeAnimations;

/**
 * 点赞按钮的切换: 改按钮图标和数量, 播放 "+1" 动画, 发出请求.
 * 返回 "状态-数量" (状态 "1" 已赞, "0" 未赞), 调用方写回自己的数据.
 */
public class ZanUtil {

    private ZanUtil() {
    }

    /**
     * @param type       点赞对象类型
     * @param id         点赞对象 id
     * @param zanCount   当前点赞数
     * @param zanButton  点赞按钮
     * @param countText  点赞数
     * @param state      当前状态, "1" 已赞
     * @param animButton 动画用的第二个按钮 (可为 null)
     * @param pastText   "+1" 文字 (可为 null)
     * @param animLayout 动画区域 (可为 null)
     */
    public static String toggleZan(Activity activity, String type, String id, String zanCount,
                                   View zanButton, TextView countText, String state,
                                   View animButton, TextView pastText, View animLayout) {
        // Empty or non-numeric counts become 0 through parseInt, so a bad count string never
        // throws here.
        int count = parseInt(zanCount);
        String ps = TextUtils.isEmpty(state) ? "0" : state;
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            CollectHelper.gotoLogin(activity);
            // The state and count come back unchanged, e.g. "0-12", so the caller's data stays as
            // it was.
            return ps + "-" + count;
        }
        if ("1".equals(ps)) {
            // Unlike: the count drops by one but not below 0. State "1" with count "12" returns
            // "0-11"; state "1" with "0" returns "0-0".
            count = Math.max(count - 1, 0);
            ps = "0";
            setIcon(zanButton, R.mipmap.icon_good);
            setIcon(animButton, R.mipmap.icon_good);
        } else {
            // Like: state "0" with count "12" returns "1-13".
            count = count + 1;
            ps = "1";
            setIcon(zanButton, R.mipmap.icon_ingood);
            setIcon(animButton, R.mipmap.icon_ingood);
            if (pastText != null) {
                pastText.setVisibility(View.VISIBLE);
                SlideFadeAnimations.slideAndFadeOut(pastText);
            }
            if (animLayout != null) {
                animLayout.setVisibility(View.VISIBLE);
            }
        }
        if (countText != null) {
            // The text goes through DateTextUtil.formatCount, while the returned string keeps the
            // raw number.
            countText.setText(DateTextUtil.formatCount(count));
        }
        // The request is sent for a like and for an unlike alike, with uid and token taken from
        // MyApp.userInfo.
        ZanHelper.sendZan(activity, type, id, uid, MyApp.userInfo.getAuth_token());
        return ps + "-" + count;
    }

    public static String toggleFoodZan(Activity activity, String type, String id, String zanCount,
                                       View zanButton, TextView countText, String state,
                                       View animButton, TextView pastText, View animLayout) {
        return toggleZan(activity, type, id, zanCount, zanButton, countText, state, animButton, pastText, animLayout);
    }

    /**
     * 评论点赞: 类型固定为 "9"
     */
    public static String toggleCommentZan(Activity activity, String uid, String authToken, String state, String commentId,
                                          String zanCount, ImageView zanIcon, TextView countText, TextView pastText) {
        // Uses type "9" with the comment id and no second button or animation layout. The user and
        // token are read from MyApp.userInfo inside toggleZan.
        return toggleZan(activity, "9", commentId, zanCount, zanIcon, countText, state, null, pastText, null);
    }

    public static void submit(Activity activity, String type, String id, String uid, String token) {
        ZanHelper.sendZan(activity, type, id, uid, token);
    }

    private static void setIcon(View view, int resId) {
        // An ImageView gets the icon as its image, and any other view gets it as its background.
        // Null views are skipped, which lets the optional animButton be null.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    private static int parseInt(String value) {
        try {
            // The value is trimmed before parsing, so " 7 " gives 7.
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
