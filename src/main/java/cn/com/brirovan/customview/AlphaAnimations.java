/*
 * Static helpers that start a one-shot alpha animation on a view: a fade out or fade in over 2000
 * ms, or a quick fade in over 1000 ms. No fill-after is set, so the view draws at its own alpha
 * again once the animation ends.
 */
package cn.com.brirovan.customview;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AlphaAnimations {
    //渐出动画
    public static void fadeOut(View view) {
        AlphaAnimation anim = new AlphaAnimation((float) 1, 0);
        anim.setDuration(2000);
        view.startAnimation(anim);
    }

    //渐入动画
    public static void fadeIn(View view) {
        AlphaAnimation anim = new AlphaAnimation(0, (float) 1);
        anim.setDuration(2000);
        view.startAnimation(anim);
    }

    public static void fadeInQuick(View view) {
        AlphaAnimation anim = new AlphaAnimation(0, (float) 1);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }
}
