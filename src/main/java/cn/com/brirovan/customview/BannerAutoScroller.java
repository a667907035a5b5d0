package cn.com.brirovan.customview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Slows a banner ViewPager's page change down to a fixed duration, so that the automatic
 * switches posted by the screen's handler glide instead of jumping. Installs a Scroller with that
 * duration in the pager's private mScroller field.
 */
public class BannerAutoScroller extends Scroller {

    private static final Interpolator INTERPOLATOR = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    private int duration;

    public BannerAutoScroller(Context context, int duration) {
        super(context, INTERPOLATOR);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /** Makes every page change of {@code pager} take {@code durationMs} milliseconds. */
    public static void init(int durationMs, ViewPager pager, Context context) {
        if (pager == null || context == null) {
            return;
        }
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new BannerAutoScroller(context, durationMs));
        } catch (Exception e) {
            // Keep the pager's own scroller if the field cannot be replaced.
            e.printStackTrace();
        }
    }

    /** Same as {@link #init}. */
    public static void setup(int durationMs, ViewPager pager, Context context) {
        init(durationMs, pager, context);
    }
}
