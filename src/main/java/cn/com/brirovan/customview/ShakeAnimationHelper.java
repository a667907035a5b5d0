/*
 * Builds a looping pulse-and-wobble animation for a view and keeps the latest animator in a static
 * field so it can be stopped later. Creating an animator does not start it: the caller must call
 * start() on the returned value. Because only one animator is stored, creating a second one
 * replaces the reference to the first. stopShake then only reaches the newest.
 */
package cn.com.brirovan.customview;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

/**
 * 抖动动画实现
 */
public class ShakeAnimationHelper {
    /**
     * This holds the animator most recently built by createShakeAnimator, shared across all views.
     */
    private static ObjectAnimator shakeAnimator;


    /**
     * 停止动画
     */
    public static void stopShake(View targetView) {
        // The animator is chosen from the static field, not from targetView, so whichever animator
        // was created last is the one stopped. end() jumps to the last keyframe, which leaves the
        // view at scale 1 and rotation 0.
        if (shakeAnimator != null && shakeAnimator.isStarted()) {
            shakeAnimator.end();
            shakeAnimator.cancel();
        }
    }

    /**
     * 应用抖动动画
     */
    public static ObjectAnimator startShake(View targetView) {
        // This returns the animator without starting it.
        return createShakeAnimator(targetView, 1f);
    }

    /**
     * 应用抖动动画效果
     *
     * @param targetView 目标View
     * @param intensity  抖动强度
     */
    public static ObjectAnimator createShakeAnimator(View targetView, float intensity) {
        // Keyframe fractions are parts of this 1000 ms cycle. For example, 0.6 is 600 ms, where
        // the scale peaks at 1.2.
        final int DURATION = 1000;

        // 1. 缩放效果 (0.9 -> 1.2)
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.0f),
                Keyframe.ofFloat(0.4f, 1.0f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.2f),
                Keyframe.ofFloat(0.7f, 1.15f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1.0f, 1.0f)
        );

        // Y mirrors the X keyframes exactly so the view scales uniformly. Intensity affects only
        // rotation.
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.0f),
                Keyframe.ofFloat(0.4f, 1.0f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.2f),
                Keyframe.ofFloat(0.7f, 1.15f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1.0f, 1.0f)
        );

        // 2. 旋转抖动 (-5° -> 5°，乘以抖动强度)
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -5 * intensity),
                Keyframe.ofFloat(0.2f, -5 * intensity),
                Keyframe.ofFloat(0.3f, 5 * intensity),
                Keyframe.ofFloat(0.4f, -5 * intensity),
                Keyframe.ofFloat(0.5f, 5 * intensity),
                Keyframe.ofFloat(0.6f, -5 * intensity),
                Keyframe.ofFloat(0.7f, 5 * intensity),
                Keyframe.ofFloat(0.8f, -5 * intensity),
                Keyframe.ofFloat(0.9f, 5 * intensity),
                Keyframe.ofFloat(1.0f, 0f)
        );

        // 3. 创建动画
        shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                targetView, scaleX, scaleY, rotation
        ).setDuration(DURATION);
        // The huge repeat count keeps the animation looping for practical purposes. RESTART causes
        // no visible jump because the first and last keyframes both hold scale 1 and rotation 0.
        shakeAnimator.setRepeatCount(999999999);
        shakeAnimator.setRepeatMode(ObjectAnimator.RESTART);
        return shakeAnimator;
    }
}
