/*
 * Tints the status bar or makes it see-through for an Activity or a DrawerLayout screen; most
 * public methods return at once below API 19. On API 21 and later, window flags and the native bar
 * colour are set directly, while API 19 and 20 get the translucent-status flag. On top of that,
 * several methods draw a coloured bar view or a black dimming view of status-bar height into the
 * view tree. Those views carry two fixed ids, so later calls find, recolour and re-show them
 * instead of adding duplicates. Content is kept below the bar through padding, margins or
 * fitsSystemWindows.
 */
package cn.com.brirovan.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.annotation.ColorInt;

import cn.com.brirovan.R;

public class StatusBarUtil {
    /**
     * Id given to the coloured fake status bar view. Lookups by this id decide between reusing the
     * view and creating a new one.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;
    /**
     * Id of the black dimming view that addTranslucentView places in the activity's
     * android.R.id.content container.
     */
    private static final int FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view;
    /**
     * Tag key under which setTranslucentForView marks a view whose top margin it has already
     * raised.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;
    /**
     * Alpha out of 255 used when callers give none. 112 gives a black overlay of about 44 percent
     * opacity, and blendColor keeps about 56 percent of each colour channel.
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    /**
     * Makes the status bar translucent and lets the drawer's first child pad itself below the bar,
     * while the second child and the DrawerLayout itself do not. Both children are cast to
     * ViewGroup, so both must be ViewGroups.
     */
    @Deprecated
    public static void setTranslucentDrawerKitKat(Activity activity, DrawerLayout drawerLayout) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // 透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 内容布局
        ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
        // 设置内容布局 fitsSystemWindows
        contentLayout.setFitsSystemWindows(true);
        contentLayout.setClipToPadding(true);
        // 设置抽屉布局 fitsSystemWindows
        ViewGroup viewGroup = (ViewGroup) drawerLayout.getChildAt(1);
        viewGroup.setFitsSystemWindows(false);
        // 设置 DrawerLayout fitsSystemWindows
        drawerLayout.setFitsSystemWindows(false);
    }


    /**
     * 为Activity创建状态栏
     *
     * @param alpha    透明度
     * @param activity activity
     * @param needOffsetView 需要向下移动的view
     */
    public static void setTranslucentForView(Activity activity, int alpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        applyTransparentFlags(activity);// 全透明状态栏
        addTranslucentView(activity, alpha);// 添加透明的View
        // 给需要偏移的 view 设置 topMargin
        if (needOffsetView != null) {
            // 判断是否已经添加了 marginTop ,避免二次调用導致 又一次添加 marginTop
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            // The tag makes the margin shift happen only once per view. With a top margin of 8 px
            // and a 72 px bar, the first call sets 80 and later calls return here, after the flags
            // and overlay have already been refreshed.
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            // The view's layout params must be MarginLayoutParams or the cast throws
            // ClassCastException. The existing params object is modified in place.
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * 使用默认透明度，为Activity添加透明状态栏，并预留顶部状态栏空间
     *
     * @param activity activity
     */
    public static void setTranslucentDefaultView(Activity activity, View needOffsetView) {
        setTranslucentForView(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }

    /**
     * 为Activity创建的状态栏，兼容4.4版本
     *
     * @param activity activity
     * @param alpha    透明度
     * @param needOffsetView 需要向下移动的view
     */
    public static void setTranslucentForViewKitKat(Activity activity, int alpha, View needOffsetView) {
        // Runs the general version first. Then, on API 19 and 20 only, it asks the decor view to
        // remove the coloured fake bar, leaving the dimming overlay.
        setTranslucentForView(activity, alpha, needOffsetView);
        // 4.4  5.0 之间,移除虚假view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 移除虚假的状态栏
            removeFakeStatusBarView(activity);
        }
    }

    /**
     * 使用默认的透明度,为4.4版本以上的Activity添加透明状态栏，并预留顶部状态栏空间
     *
     * @param activity activity
     */
    public static void setTranslucentDefaultViewKitKat(Activity activity, View needOffsetView) {
        setTranslucentForViewKitKat(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }


    /**
     * 为Activity添加透明状态栏
     *
     * @param activity activity
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // 添加透明状态栏
        addTranslucentFlags(activity);
        // 设置contentview的属性
        setContentFitsSystemWindows(activity);
    }

    /**
     * 为 DrawerLayout布局设置状态栏透明
     *
     * @param activity       activity
     * @param drawerLayout DrawerLayout
     */
    public static void setTranslucentDrawerLayout(Activity activity, DrawerLayout drawerLayout) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // On API 21 and later the window draws the bar background itself, so the translucent flag
        // is cleared and the colour set to transparent. API 19 and 20 only get the translucent
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 内容布局
        ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
        // A content layout that is not a LinearLayout gets top padding of one bar height on its
        // second child, if one exists. setPadding also replaces that child's left, right and
        // bottom padding with 0.
        if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
            contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
        // 设置 布局 和 抽屉 的 fitsSystemWindows
        setDrawerLayoutFitsSystemWindows(drawerLayout, contentLayout);
    }

    /**
     * 为 DrawerLayout 设置状态栏的颜色
     *
     * @param activity    activity
     * @param drawerLayout DrawerLayout
     * @param needStatusBarColor 状态栏颜色
     */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout,
                                               @ColorInt int needStatusBarColor) {
        setColorForDrawerLayoutWithAlpha(activity, drawerLayout, needStatusBarColor, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 为 DrawerLayout 设置状态栏的颜色
     *
     * @param activity    activity
     * @param drawerLayout DrawerLayout
     * @param needStatusBarColor 状态栏颜色
     */
    public static void setColorForDrawerLayoutWithAlpha(Activity activity, DrawerLayout drawerLayout,
                                                        @ColorInt int needStatusBarColor, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 内容布局
        ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
        // The coloured bar is either reused or inserted at index 0 of the drawer's content layout,
        // with the colour unblended because createFakeStatusBarView passes alpha 0. The darkening
        // comes from the overlay added at the end.
        View fakeStatusBarView = contentLayout.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            fakeStatusBarView.setBackgroundColor(needStatusBarColor);
        } else {
            contentLayout.addView(createFakeStatusBarView(activity, needStatusBarColor), 0);
        }
        // 非 LinearLayout 布局
        if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
            contentLayout.getChildAt(1).setPadding(
                    contentLayout.getPaddingLeft(),
                    getStatusBarHeight(activity) + contentLayout.getPaddingTop(),
                    contentLayout.getPaddingRight(),
                    contentLayout.getPaddingBottom());
        }
        // 设置 布局 和 抽屉 的 fitsSystemWindows
        setDrawerLayoutFitsSystemWindows(drawerLayout, contentLayout);
        // 为 contentLayout 添加透明度
        addTranslucentView(activity, alpha);
    }

    /**
     * 为 DrawerLayout 设置状态栏的颜色
     * <p>
     * 注: 兼容4.4版本
     *
     * @param activity    activity
     * @param drawerLayout DrawerLayout
     * @param needStatusBarColor  状态栏颜色
     */
    @Deprecated
    public static void setColorForDrawerLayoutKitKat(Activity activity, DrawerLayout drawerLayout,
                                                     @ColorInt int needStatusBarColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 内容布局
        ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
        View fakeStatusBarView = contentLayout.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            // An existing bar is recoloured with the colour blended at DEFAULT_STATUS_BAR_ALPHA,
            // while a newly created one gets the colour as given. This method adds no overlay.
            fakeStatusBarView.setBackgroundColor(blendColor(needStatusBarColor, DEFAULT_STATUS_BAR_ALPHA));
        } else {
            contentLayout.addView(createFakeStatusBarView(activity, needStatusBarColor), 0);
        }
        // 非 LinearLayout 布局
        if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
            contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
        // 设置 布局 和 抽屉 的 fitsSystemWindows
        setDrawerLayoutFitsSystemWindows(drawerLayout, contentLayout);
    }

    /**
     * 为Activity设置状态栏颜色
     *
     * @param activity    activity
     * @param statusColor 颜色
     */
    public static void setColorNoTranslucent(Activity activity, int statusColor) {
        setColorNoTranslucentWithAlpha(activity, statusColor, DEFAULT_STATUS_BAR_ALPHA);
    }


    /**
     * 为Activity设置状态栏颜色
     *
     * @param activity    activity
     * @param statusColor 颜色
     * @param alpha       透明度
     */
    public static void setColorNoTranslucentWithAlpha(Activity activity, @ColorInt int statusColor, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // The colour is shown by painting a background behind the bar strip instead of through the
        // window's bar colour. The exception is a CoordinatorLayout root on API 21 and later,
        // which is given its own status bar background colour.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // 判断根布局是否为 CoordinatorLayout
        View rootView = contentView.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(activity);
        if (rootView != null && rootView instanceof CoordinatorLayout) {
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 5.0以上
                coordinatorLayout.setStatusBarBackgroundColor(blendColor(statusColor, alpha));
            } else {
                coordinatorLayout.setFitsSystemWindows(false);
                contentView.setBackgroundColor(blendColor(statusColor, alpha));
                // Padding is set only when the current top padding is less than one bar height.
                // The coordinator is then asked to lay out again on a later message-loop pass
                // through post.
                boolean needPadding = contentView.getPaddingTop() < statusBarHeight;
                if (needPadding) {
                    contentView.setPadding(0, statusBarHeight, 0, 0);
                    coordinatorLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            coordinatorLayout.requestLayout();
                        }
                    });
                }
            }
        } else {
            // Padding is set, not added, so repeated calls keep exactly one bar height. The
            // content background then shows through that padded strip as the bar colour.
            contentView.setPadding(0, statusBarHeight, 0, 0);
            contentView.setBackgroundColor(blendColor(statusColor, alpha));
        }
        // Applied last, these flags let the window draw under the status bar, so the padded
        // background shows in its place.
        applyTransparentFlags(activity);//全透明状态栏
    }

    /**
     * 隐藏假状态栏和假透明栏
     *
     * @param activity activity
     */
    public static void hideFakeStatusBarView(Activity activity) {
        // Searches the whole decor tree for both ids and only hides the views. Later calls that
        // find them make them visible again, as addTranslucentView and the colour methods do.
        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        // 隐藏假状态栏
        View fakeStatusBarView = decorViewGroup.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView != null) {
            fakeStatusBarView.setVisibility(View.GONE);
        }
        // 隐藏假透明栏
        View fakeTranslucentView = decorViewGroup.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        if (fakeTranslucentView != null) {
            fakeTranslucentView.setVisibility(View.GONE);
        }
    }

    @TargetApi(value = 19)
    private static void removeFakeStatusBarView(Activity activity) {
        // Removes the fake bar through the decor view, then sets all padding on the content's
        // first child to zero. This clears any top padding that was added for the bar.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = decorView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView != null) {
            decorView.removeView(fakeStatusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    public static void setTransparentForView(Activity activity, View needOffsetView) {
        // Alpha 0 gives a fully transparent overlay, so only the window flags and the top-margin
        // offset have a visible effect.
        setTranslucentForView(activity, 0, needOffsetView);
    }

    public static void setTransparentForViewKitKat(Activity activity, View needOffsetView) {
        setTranslucentForViewKitKat(activity, 0, needOffsetView);
    }


    private static void applyTransparentFlags(Activity activity) {
        // On API 21 and later the bar is made transparent. setSystemUiVisibility, which replaces
        // any flags set before, lets the layout extend under the bar with stable insets. API 19
        // and 20 use the translucent flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // 改变属性为自动填充布局
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @TargetApi(value = 19)
    private static void addTranslucentFlags(Activity activity) {
        // Every caller checks for API 19 first, so the else branch runs only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 5.0以上
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void addTranslucentView(Activity activity, int alpha) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The overlay is found or appended as the last child of android.R.id.content, and a hidden
        // overlay is shown again. It is painted black at the given alpha, so 112 gives
        // Color.argb(112, 0, 0, 0).
        View fakeTranslucentView = contentView.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            fakeTranslucentView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentView(activity, alpha));
        }
    }

    private static View createFakeStatusBarView(Activity activity, @ColorInt int statusColor) {
        // Alpha 0 makes blendColor return the colour untouched.
        return createColoredStatusBarView(activity, statusColor, 0);
    }

    /**
     * Builds a full-width view one status bar high that carries FAKE_STATUS_BAR_VIEW_ID and is
     * painted with the colour blended at the given alpha.
     */
    private static View createColoredStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        View colorfulStatusBarView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
        );
        colorfulStatusBarView.setLayoutParams(layoutParams);
        colorfulStatusBarView.setBackgroundColor(blendColor(color, alpha));
        colorfulStatusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return colorfulStatusBarView;
    }

    private static View createTranslucentView(Activity activity, int alpha) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
        );
        View fakeTranslucentView = new View(activity);
        fakeTranslucentView.setLayoutParams(layoutParams);
        fakeTranslucentView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        fakeTranslucentView.setId(FAKE_TRANSLUCENT_VIEW_ID);
        return fakeTranslucentView;
    }

    private static int getStatusBarHeight(Context context) {
        // Reads the platform dimen named status_bar_height. If that name is not found,
        // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setStatusBarColor3(Activity activity, @ColorInt int statusColor) {
        setStatusBarColorWithAlpha(activity, statusColor, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * On API 21 and later only the window's bar colour changes. On API 19 and 20 the coloured view
     * is reused or appended to the decor view itself rather than to the content container, and the
     * content's children pad themselves below it. Below API 19 nothing happens.
     */
    public static void setStatusBarColorWithAlpha(Activity activity, @ColorInt int statusColor, int alpha) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 5.0以上
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColor(statusColor, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android 4.4以上
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            View fakeStatusBarView = contentView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.getVisibility() == View.GONE) {
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                }
                fakeStatusBarView.setBackgroundColor(blendColor(statusColor, alpha));
            } else {
                contentView.addView(createColoredStatusBarView(activity, statusColor, alpha));
            }
            setContentFitsSystemWindows(activity);
        }
    }

    /**
     * 注: 兼容4.4版本
     *
     * @param activity    activity
     * @param statusColor 状态栏颜色
     */
    @Deprecated
    public static void setStatusBarColorKitKat(Activity activity, @ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Unlike setStatusBarColorWithAlpha, this places the bar in the content container and
        // never blends the colour, for both new and reused views.
        addTranslucentFlags(activity);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View fakeStatusBarView = contentView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            fakeStatusBarView.setBackgroundColor(statusColor);
        } else {
            contentView.addView(createFakeStatusBarView(activity, statusColor));
        }
        setContentFitsSystemWindows(activity);
    }

    /**
     * 为Activity设置不叠加透明度的状态栏颜色
     *
     * @param activity    activity
     * @param statusColor 状态栏颜色
     */
    public static void setStatusBarColorNoAlpha(Activity activity, @ColorInt int statusColor) {
        // Alpha 0 passes the colour through blendColor unchanged, including its own alpha byte.
        setStatusBarColorWithAlpha(activity, statusColor, 0);
    }

    /**
     * 为 DrawerLayout 设置不叠加透明度的状态栏颜色
     *
     * @param activity    activity
     * @param drawerLayout DrawerLayout
     * @param needStatusBarColor 状态栏颜色
     */
    public static void setColorForDrawerLayoutNoAlpha(Activity activity, DrawerLayout drawerLayout,
                                                      @ColorInt int needStatusBarColor) {
        // Alpha 0 keeps the bar colour as given and makes the overlay that is still added fully
        // transparent.
        setColorForDrawerLayoutWithAlpha(activity, drawerLayout, needStatusBarColor, 0);
    }


    /**
     * 设置 DrawerLayout fitsSystemWindows 为 flase
     *
     * @param drawerLayout       DrawerLayout
     * @param drawerLayoutParent DrawerLayoutParent
     */
    private static void setDrawerLayoutFitsSystemWindows(DrawerLayout drawerLayout, ViewGroup drawerLayoutParent) {
        // 抽屉布局
        ViewGroup drawLayout = (ViewGroup) drawerLayout.getChildAt(1);
        // 设置 DrawerLayout fitsSystemWindows 为 flase
        drawerLayout.setFitsSystemWindows(false);
        // 父布局
        drawerLayoutParent.setFitsSystemWindows(false);
        // Clipping to padding keeps the parent's children from drawing into its padding. The
        // DrawerLayout's second child is cast to ViewGroup above, so it must be one.
        drawerLayoutParent.setClipToPadding(true);
        // 抽屉布局
        drawLayout.setFitsSystemWindows(false);
    }

    /**
     * 设置Activity的 ContentView 的 fitsSystemWindows 为 true
     *
     * @param activity activity
     */
    private static void setContentFitsSystemWindows(Activity activity) {
        // Only ViewGroup children are changed, so plain views such as the dimming overlay are
        // skipped. Each changed child pads itself below the bar.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = contentView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * 使用默认透明度,为Activity添加透明状态栏
     *
     * @param activity activity
     */
    public static void setTranslucentStatusDefault(Activity activity) {
        setTranslucentStatusWithAlpha(activity, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 为Activity添加透明状态栏，并添加一个透明度View
     *
     * @param activity activity
     * @param alpha    透明度
     */
    public static void setTranslucentStatusWithAlpha(Activity activity, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Window flags and content fitting are applied first, then the dimming overlay is added or
        // refreshed.
        setTranslucentStatus(activity);
        addTranslucentView(activity, alpha);
    }

    /**
     * @param activity activity
     */
    @Deprecated
    public static void setTranslucentStatusKitKat(Activity activity) {
        // 4.4 才设置透明状态栏属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the translucent flag is used here, even on API 21 and later, and the native bar
            // colour is left unchanged.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setContentFitsSystemWindows(activity);
        }
    }

    /**
     * 为Activity添加透明度View
     *
     * @param alpha    透明度
     * @param activity activity
     */
    public static void setTranslucentViewWithAlpha(Activity activity, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // No fitsSystemWindows change happens here, so the content is not moved below the bar.
        addTranslucentFlags(activity);
        addTranslucentView(activity, alpha);
    }


    /**
     * 使用默认透明度值,为 DrawerLayout布局设置状态栏透明
     *
     * @param activity       activity
     * @param drawerLayout DrawerLayout
     */
    public static void setTranslucentDrawerLayoutDefault(Activity activity, DrawerLayout drawerLayout) {
        setTranslucentDrawerLayoutWithAlpha(activity, drawerLayout, DEFAULT_STATUS_BAR_ALPHA);
    }


    /**
     * 为 DrawerLayout布局设置状态栏透明
     *
     * @param activity       activity
     * @param drawerLayout DrawerLayout
     * @param alpha          透明度
     */
    public static void setTranslucentDrawerLayoutWithAlpha(Activity activity, DrawerLayout drawerLayout, int alpha) {
        // 版本小于 4.4,直接返回
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // 设置透明状态栏
        setTranslucentDrawerLayout(activity, drawerLayout);
        // 为 contentLayout 添加透明度 View
        addTranslucentView(activity, alpha);
    }

    /**
     * 将颜色按透明度与黑色混合，返回不透明的颜色
     *
     * @param color 原颜色
     * @param alpha 透明度，0 时直接返回原颜色
     */
    private static int blendColor(@ColorInt int color, int alpha) {
        // A zero alpha returns the colour untouched, keeping its own alpha byte. Any other alpha
        // yields an opaque colour.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded, and the shifts bind tighter than
        // the masks. For 0xFF3366CC at alpha 112 the factor is about 0.561, so red 51 becomes 29,
        // green 102 becomes 57 and blue 204 becomes 114, giving 0xFF1D3972. Alpha 255 gives opaque
        // black.
        float factor = 1 - alpha / 255f;
        int red = (int) ((color >> 16 & 0xff) * factor + 0.5);
        int green = (int) ((color >> 8 & 0xff) * factor + 0.5);
        int blue = (int) ((color & 0xff) * factor + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
