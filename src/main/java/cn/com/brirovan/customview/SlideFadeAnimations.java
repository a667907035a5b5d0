/*
 * Provides three one-shot exits that fade a view from opaque to transparent while moving it up 200
 * pixels over 566 ms, then set it to GONE. The first two methods behave identically. The third
 * first clears any running animation and forces the view visible, so it can replay on a view that
 * was already hidden. It also keeps the final faded, shifted state applied until visibility
 * changes.
 */
package cn.com.brirovan.customview;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class SlideFadeAnimations {

    public static void slideAndFadeOut(final View v) {
        AlphaAnimation outAlpha = new AlphaAnimation(1.0f, 0.0f);
        // The arguments are fromX, toX, fromY and toY in pixels, so only the vertical position
        // changes, ending 200 pixels above the start.
        TranslateAnimation outTran = new TranslateAnimation(0.0f, 0.0f,
                0.0f, -200.0f);

        // Passing true makes the children share the set's interpolator. The set's duration applies
        // to both, so they finish together.
        AnimationSet outAnimal = new AnimationSet(true);
        outAnimal.addAnimation(outTran);
        outAnimal.addAnimation(outAlpha);
        outAnimal.setDuration(566);
        v.startAnimation(outAnimal);
        outAnimal.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding at the end keeps the view from reappearing at full opacity once the
                // non-filled animation stops applying.
                v.setVisibility(View.GONE);
            }
        });
    }

    public static void slideAndFadeOutAndHide(final View v) {
        AlphaAnimation outAlpha = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation outTran = new TranslateAnimation(0.0f, 0.0f,
                0.0f, -200.0f);

        AnimationSet outAnimal = new AnimationSet(true);
        outAnimal.addAnimation(outTran);
        outAnimal.addAnimation(outAlpha);
        outAnimal.setDuration(566);
        v.startAnimation(outAnimal);
        outAnimal.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
    }
    public static void restartSlideAndFadeOut(final View v) {
        // Clearing first drops any animation still in progress. Forcing VISIBLE undoes the GONE
        // left by an earlier run, so the effect replays from opaque.
        v.clearAnimation();
        v.setVisibility(View.VISIBLE);
        AlphaAnimation outAlpha = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation outTran = new TranslateAnimation(0.0f, 0.0f,
                0.0f, -200.0f);

        AnimationSet outAnimal = new AnimationSet(true);
        outAnimal.addAnimation(outTran);
        outAnimal.addAnimation(outAlpha);
        outAnimal.setDuration(566);
        // Fill-after keeps the view transparent and shifted once the animation finishes instead of
        // snapping back for a frame.
        outAnimal.setFillAfter(true);
        outAnimal.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
        // The listener is attached before starting here, so onAnimationEnd is in place for the
        // whole run.
        v.startAnimation(outAnimal);
    }
}
