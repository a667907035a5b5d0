package cn.com.brirovan.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.AlertBox;

/**
 * Popups the screens show over themselves: a notice banner at the top, a short tip, the server's
 * alert box, and a full-screen picture viewer. Each returns its PopupWindow (null when the screen
 * is closing) so the screen can dismiss it in onStop.
 */
public class NoticePopups {

    /** the popups, as used through NoticePopups.Companion and NoticePopups.factory */
    public static final Popups Companion = new Popups();
    public static final Popups factory = Companion;

    private static final long TIP_DURATION = 2000L;

    private NoticePopups() {
    }

    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private static boolean closing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.getWindow() == null;
    }

    private static View anchor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static TextView text(Activity activity, String value, float sp, int color) {
        TextView view = new TextView(activity);
        view.setText(value == null ? "" : value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A banner across the top of the screen: title and content; tapping it follows des / skuid /
     * link and closes it.
     */
    private static PopupWindow banner(final Activity activity, String title, String content,
                                      final String des, final String skuid, final String link) {
        if (closing(activity)) {
            return null;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(activity, 12);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(rounded(Color.WHITE, dp(activity, 6)));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(activity, title, 15, Color.parseColor("#333333"));
            titleView.getPaint().setFakeBoldText(true);
            layout.addView(titleView);
        }
        layout.addView(text(activity, content, 13, Color.parseColor("#666666")));

        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (!TextUtils.isEmpty(des)) {
                    AppNavigator.handleRoute(des, skuid, link, activity);
                }
            }
        });
        popup.showAtLocation(anchor(activity), Gravity.TOP, 0, dp(activity, 30));
        return popup;
    }

    /**
     * A dark tip in the middle of the screen that closes itself after two seconds.
     */
    private static PopupWindow tip(Activity activity, String message) {
        if (closing(activity)) {
            return null;
        }
        TextView view = text(activity, message, 14, Color.WHITE);
        int padding = dp(activity, 14);
        view.setPadding(padding, padding, padding, padding);
        view.setBackground(rounded(Color.parseColor("#CC000000"), dp(activity, 6)));
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.showAtLocation(anchor(activity), Gravity.CENTER, 0, 0);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, TIP_DURATION);
        return popup;
    }

    /**
     * Pictures side by side in a full-screen pager, starting at the given one; a tap closes it.
     */
    private static PopupWindow images(final Activity activity, final List<String> urls, String current) {
        if (closing(activity) || urls == null || urls.isEmpty()) {
            return null;
        }
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        final PopupWindow popup = new PopupWindow(pager, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                MyApp.appHelper.loadUrl(image, urls.get(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int index = current == null ? -1 : urls.indexOf(current);
        pager.setCurrentItem(Math.max(index, 0));
        popup.showAtLocation(anchor(activity), Gravity.CENTER, 0, 0);
        return popup;
    }

    /**
     * The popups reached through NoticePopups.Companion / NoticePopups.factory.
     */
    public static class Popups {

        /**
         * A notice text at the top of the screen.
         */
        public PopupWindow showNotice(Activity activity, String message) {
            return banner(activity, null, message, null, null, null);
        }

        /**
         * The notice the server attached to the user (for example about the avatar pendant).
         */
        public PopupWindow showNoticePopup(Activity activity, String notice) {
            return banner(activity, null, notice, null, null, null);
        }

        public PopupWindow createImagePopup(Activity activity, List<String> imageUrls, String title) {
            return images(activity, imageUrls, null);
        }

        public PopupWindow showFoodImages(Activity activity, List<String> imageUrls, String current) {
            return images(activity, imageUrls, current);
        }
    }

    /**
     * The server's messages: alert boxes, notices and short tips.
     */
    public static class ErrorMessageFormatter {

        private ErrorMessageFormatter() {
        }

        /**
         * The server's alert box: title, message and a button that follows its des / skuid /
         * link.
         */
        public static PopupWindow showAlertPopup(Activity activity, AlertBox alertBox) {
            if (alertBox == null) {
                return null;
            }
            return banner(activity, alertBox.getTitle(), alertBox.getMsg(),
                    alertBox.getDes(), alertBox.getTarge_id(), alertBox.getLink());
        }

        /**
         * A pushed notice: tapping it opens its target.
         */
        public static PopupWindow showNoticePopup(Activity activity, String des, String link, String title,
                                                  String content, String skuid) {
            return banner(activity, title, content, des, skuid, link);
        }

        /**
         * The notice shown after a work was uploaded.
         */
        public static PopupWindow showNoticePopup(Activity activity, String notice) {
            return banner(activity, null, notice, null, null, null);
        }

        public static PopupWindow showTipPopup(Activity activity, String message) {
            return tip(activity, message);
        }
    }
}
