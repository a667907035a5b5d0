/*
 * Toggles whether the current user has collected an item, repainting the given views at once and
 * sending a collect or cancel request. Each toggle variant follows one path: empty state and count
 * become "0" and seed the static collectState and collectCount, a missing uid opens LoginActivity,
 * and otherwise state 0 calls CollectRequest.sendCollect and raises the count by one while any
 * other state calls CancelCollectRequest.cancelCollect and lowers it by one. The variants differ
 * only in which views they repaint and animate. The "state-count" result is read back from the
 * statics, which every call overwrites.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.customview.SlideFadeAnimations;

import java.util.List;

public class CollectHelper {

    // Result of the last toggle: "1" collected / "0" not collected, and the collect count
    static String collectState;
    /**
     * Both fields hold decimal strings and are shared by every toggle method, so a result is only
     * valid until the next toggle call from any screen.
     */
    static String collectCount;

    /**
     * A null list counts as empty, so callers need no separate null check.
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The no-animation flag on the intent and overridePendingTransition(0, 0) together suppress
     * the window transition when the login screen opens.
     */
    public static void gotoLogin(Activity activity) {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(loginIntent);
        activity.overridePendingTransition(0, 0);
    }


    // Each toggle method returns "state-count" after the change
    public static String toggleCollectFull(final Activity activity, final String actionType, final String targetId,
                                           final String currentState, final String currentCount, final Button collectBtn1,
                                           final TextView collectCountTv1, final Button collectBtn2, final Button collectBtn3,
                                           final View collectBox, final View collectSuccessBox, final ImageView collectIcon,
                                           final TextView collectCountTv2, final RelativeLayout changebg) {
        // TextUtils.isEmpty treats null and "" alike, so a missing count or state becomes "0"; any
        // other non-numeric text passes through and makes Integer.parseInt throw
        // NumberFormatException further down.
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        // Seeding the statics first means the logged-out path returns the normalized inputs
        // unchanged, e.g. state null and count "5" give "0-5".
        collectState = state;
        collectCount = count;

        // Token and uid are read from MyApp.userInfo at call time, so the helper acts for whoever
        // is logged in at that moment.
        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        // An empty uid is treated as logged out: a toast is shown and the login screen opened,
        // with no request sent and no view touched.
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            // Only 0 means not collected; "1" or any other integer takes the cancel branch.
            int state1 = Integer.parseInt(state);
            if (state1 == 0) {
                // A visibility of 0 is View.VISIBLE, so the collect box animates while changebg is
                // shown and the success box animates otherwise.
                if (changebg.getVisibility() == 0) {
                    collectBox.setVisibility(View.VISIBLE);
                    SlideFadeAnimations.slideAndFadeOut(collectBox);
                } else {
                    collectSuccessBox.setVisibility(View.VISIBLE);
                    SlideFadeAnimations.slideAndFadeOut(collectSuccessBox);
                }

                // The request is fired and the views below are repainted straight away, without
                // waiting for the server's answer.
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);
                collectBtn1.setBackgroundResource(R.mipmap.teb_collection_selected);
                collectIcon.setBackgroundResource(R.mipmap.food_detial_top_collect);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection_selected);
                collectBtn3.setBackgroundResource(R.mipmap.teb_collection_selected);

                // State becomes "1" right after the request call, so the returned value reflects
                // the new collected state whatever the server later answers.
                collectState = "1";
                // With count "4" the stored count becomes "5", and both count views show
                // DateTextUtil.formatCount(5).
                collectCount = "" + (Integer.parseInt(count) + 1);

                collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));
                collectCountTv2.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

            } else {
                collectState = "0";
                // The last argument is the message text handed to the cancel request, the same
                // text CollectRequest toasts when it fails to start.
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");

                collectBtn1.setBackgroundResource(R.mipmap.food_detial_collect);
                collectIcon.setBackgroundResource(R.mipmap.food_detial_top_collect_un);
                collectBtn2.setBackgroundResource(R.mipmap.food_detial_collect);
                collectBtn3.setBackgroundResource(R.mipmap.food_detial_collect);

                // The count is lowered from the normalized input, e.g. "5" becomes "4", and both
                // count views are then filled from the updated static value.
                collectCount = "" + (Integer.parseInt(count) - 1);
                collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(collectCount)));
                collectCountTv2.setText(DateTextUtil.formatCount(Integer.parseInt(collectCount)));
            }
        }

        // Callers receive e.g. "1-5" and must split on the dash to recover the new state and
        // count.
        return collectState + "-" + collectCount;
    }

    public static String toggleCollectSingleView(final Activity activity, final String actionType, final String targetId,
                                                 final String currentState, final String currentCount,
                                                 final View collectIcon, final TextView collectCount) {
        // Same normalization as toggleCollectFull: null or empty inputs become "0", so an item
        // with no count starts collecting from 0 and shows 1.
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                // The icon itself slides and fades here, since this variant has no separate
                // success box.
                SlideFadeAnimations.slideAndFadeOut(collectIcon);
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                collectIcon.setBackgroundResource(R.mipmap.teb_collection_selected);
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);
                CollectHelper.collectState = "1";

            } else {
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");
                CollectHelper.collectState = "0";

                // Uncollecting swaps back to the plain teb_collection background; with count "3"
                // the label shows formatCount(2) and the stored count becomes "2".
                collectIcon.setBackgroundResource(R.mipmap.teb_collection);
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) - 1));
                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }

    public static String toggleCollectDualButton(final Activity activity, final String actionType,
                                                 final String targetId, final String currentState, final String currentCount,
                                                 final Button collectBtn1, final TextView collectCountTv1,
                                                 final Button collectBtn2) {
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                // The second button is animated directly and both buttons share one drawable, but
                // only collectCountTv1 shows the count.
                SlideFadeAnimations.slideAndFadeOut(collectBtn2);
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                collectBtn1.setBackgroundResource(R.mipmap.teb_collection_selected);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection_selected);

                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);
                CollectHelper.collectState = "1";

                collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

            } else {
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");

                collectBtn1.setBackgroundResource(R.mipmap.teb_collection);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection);
                CollectHelper.collectState = "0";
                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
                // Count and label are both derived from the original count, e.g. "2" gives label
                // formatCount(1) and stored "1".
                collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(count) - 1));
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }

    public static String toggleCollectDualButtonGone(final Activity activity, final String actionType,
                                                     final String targetId, final String currentState, final String currentCount,
                                                     final Button collectBtn1, final TextView collectCountTv1,
                                                     final Button collectBtn2, final View collectSuccessBox) {
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                // The success box is made visible before the slide-and-fade animation starts on
                // it, so the animation has something to show.
                collectSuccessBox.setVisibility(View.VISIBLE);
                SlideFadeAnimations.slideAndFadeOut(collectSuccessBox);
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                collectBtn1.setBackgroundResource(R.mipmap.teb_collection_selected);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection_selected);

                CollectHelper.collectState = "1";
                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);

                collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

            } else {
                CollectHelper.collectState = "0";
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");

                collectBtn1.setBackgroundResource(R.mipmap.teb_collection);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection);

                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
                // Unlike the earlier variants, a count that drops to exactly "0" clears the label
                // instead of showing a zero: "1" becomes "0" and the text is set to "". Any other
                // result is formatted as usual.
                if ("0".equals(CollectHelper.collectCount)) {
                    collectCountTv1.setText("");
                } else {
                    collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(CollectHelper.collectCount)));
                }
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }

    public static String toggleCollectDualButtonAlt(final Activity activity, final String actionType,
                                                    final String targetId, final String currentState, final String currentCount,
                                                    final Button collectBtn1, final TextView collectCountTv1,
                                                    final Button collectBtn2, final View collectSuccessBox) {
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                collectSuccessBox.setVisibility(View.VISIBLE);
                SlideFadeAnimations.slideAndFadeOut(collectSuccessBox);
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                // Same flow as toggleCollectDualButtonGone; only the drawables differ, using the
                // variants ending in 1 for both the selected and the plain state.
                collectBtn1.setBackgroundResource(R.mipmap.teb_collection_selected1);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection_selected1);

                CollectHelper.collectState = "1";
                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);

                collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

            } else {
                CollectHelper.collectState = "0";
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");

                collectBtn1.setBackgroundResource(R.mipmap.teb_collection1);
                collectBtn2.setBackgroundResource(R.mipmap.teb_collection1);

                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
                if ("0".equals(CollectHelper.collectCount)) {
                    collectCountTv1.setText("");
                } else {
                    collectCountTv1.setText(DateTextUtil.formatCount(Integer.parseInt(CollectHelper.collectCount)));
                }
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }

    public static String toggleCollectWithAnimation(final Activity activity, final String actionType, final String targetId,
                                                    final String currentState, final String currentCount,
                                                    final ImageView collectIcon, final TextView collectCount) {
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                // ViewPropertyAnimator.rotation animates to an absolute angle, so an icon left at
                // 360 by an earlier collect would not turn again; resetting to 0 gives a full turn
                // each time.
                if (collectIcon.getRotation() != 0) {
                    collectIcon.setRotation(0);
                }
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                // This variant sets the ImageView's image rather than its background.
                collectIcon.setImageResource(R.mipmap.ic_homepage_collect_select);
                // One full clockwise turn over 1000 ms that slows toward the end.
                collectIcon.animate()
                        .rotation(360f)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(1000)
                        .start();

                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));
                // Collected counts are shown in red; the cancel branch restores grey (#ff9b9b9b,
                // fully opaque).
                collectCount.setTextColor(Color.parseColor("#ff0000"));

                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);
                CollectHelper.collectState = "1";

            } else {
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");
                CollectHelper.collectState = "0";

                // The rotation is not touched on cancel, so the icon keeps the angle the last
                // collect animation left, which is why the collect branch resets it.
                collectIcon.setImageResource(R.mipmap.teb_collection);
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) - 1));
                collectCount.setTextColor(Color.parseColor("#ff9b9b9b"));

                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }

    public static String toggleCollectSimple(final Activity activity, final String actionType, final String targetId,
                                             final String currentState, final String currentCount,
                                             final View collectIcon, final TextView collectCount) {
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                // No animation in this variant: only the request, one background swap and the
                // count label.
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                collectIcon.setBackgroundResource(R.mipmap.teb_collection_selected);
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);
                CollectHelper.collectState = "1";

            } else {
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");
                CollectHelper.collectState = "0";

                collectIcon.setBackgroundResource(R.mipmap.teb_collection);
                // With count "1" the label shows formatCount(0) and the stored count becomes "0".
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) - 1));

                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }

    public static String toggleCollectButton(final Activity activity, final String actionType, final String targetId,
                                             final String currentState, final String currentCount,
                                             final Button collectBtn1, final TextView collectCount) {
        String count = TextUtils.isEmpty(currentCount) ? "0" : currentCount;
        String state = TextUtils.isEmpty(currentState) ? "0" : currentState;

        CollectHelper.collectState = state;
        CollectHelper.collectCount = count;

        String token = MyApp.userInfo.getAuth_token();
        String userId = MyApp.userInfo.getUid();

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            int stateNum = Integer.parseInt(state);
            if (stateNum == 0) {
                CollectRequest.sendCollect(activity, actionType, targetId, userId, token);

                // The selected look here uses cuisine_detial_focus, while the cancel branch falls
                // back to the shared teb_collection drawable.
                collectBtn1.setBackgroundResource(R.mipmap.cuisine_detial_focus);
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) + 1));

                CollectHelper.collectCount = "" + (Integer.parseInt(count) + 1);
                CollectHelper.collectState = "1";

            } else {
                CancelCollectRequest.cancelCollect(activity, actionType, targetId, userId, token, "请求数据失败");

                collectBtn1.setBackgroundResource(R.mipmap.teb_collection);
                collectCount.setText(DateTextUtil.formatCount(Integer.parseInt(count) - 1));

                CollectHelper.collectState = "0";
                // As in every variant, the stored count comes from the normalized input rather
                // than the label, e.g. "7" stores "6".
                CollectHelper.collectCount = "" + (Integer.parseInt(count) - 1);
            }
        }

        return CollectHelper.collectState + "-" + CollectHelper.collectCount;
    }
}
