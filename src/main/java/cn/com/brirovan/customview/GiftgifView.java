/*
 * Floats small images up through a RelativeLayout. Each spawned ImageView takes a random drawable
 * and moves along a cubic Bezier path to translation y 0 while it fades from opaque to clear and
 * scales from startScale to endScale. When its path animation ends, the image is removed. Fluent
 * setters adjust size, spread, margin, duration, scale and spawn interval before spawning. The
 * addHeart methods repeat an RxJava timer to call spawnHeart on the main thread once per tick, and
 * spawnHeart builds the path through buildPathAnimator and BezierEvaluator.
 */
package cn.com.brirovan.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GiftgifView extends RelativeLayout {

    /**
     * Images picked at random for each spawn; the list must hold at least one entry before
     * spawning, because an empty list has no valid index.
     */
    private List<Drawable> drawables = new ArrayList<>();

    /**
     * Default size is 16 dp in pixels; field initializers run after the superclass constructor, so
     * resources can already be read here.
     */
    private int itemWidth = dpToPx(16);
    private int itemHeight = dpToPx(16);

    /**
     * Bounds for the addHeartRandomly count, which falls between min and max - 1, so the defaults
     * always give one.
     */
    private int maxHeartNum = 2;
    private int minHeartNum = 1;
    private int duration = 2000;
    /**
     * Pixels subtracted from a spawn's y before its path is built.
     */
    private int bottomMargin = 200;
    /**
     * Pixel offset spawnHeart uses to move the spawn point left, right or up.
     */
    private int spread = 60;

    private float endScale = 1f;
    private float startScale = 1f;
    /**
     * Milliseconds between spawns for addHeartRandomly and addHeartAfterDelay.
     */
    private int intervalMs = 200;

    public GiftgifView(Context context) {
        super(context);
    }

    public GiftgifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftgifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GiftgifView setInterval(int intervalMs) {
        this.intervalMs = intervalMs;
        return this;
    }

    public GiftgifView setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public GiftgifView setDrawables(List<Drawable> drawables) {
        this.drawables = drawables;
        return this;
    }

    /**
     * Places a still image at an absolute x and y; unlike spawned images it is never animated or
     * removed here.
     */
    public GiftgifView addStaticView(Drawable drawable, int x, int y) {
        ImageView mImg = new ImageView(getContext());
        mImg.setImageDrawable(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(mImg, params);
        mImg.setX(x);
        mImg.setY(y);
        return this;
    }

    public GiftgifView setItemSize(int width, int height) {
        itemHeight = height;
        itemWidth = width;
        return this;
    }

    public GiftgifView setSpread(int spread) {
        this.spread = spread;
        return this;
    }

    public GiftgifView setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The end scale comes first and the start scale second.
     */
    public GiftgifView setScale(float end, float start) {
        this.endScale = end;
        this.startScale = start;
        return this;
    }

    public void addHeartRandomly(int x, int y) {
        // timer emits once after intervalMs and completes, and repeat subscribes again, so n
        // repeats give n spawns spaced intervalMs apart. The count is minHeartNum plus the whole
        // part of a random fraction of (max - min): with min 1 and max 4 it is 1, 2 or 3.
        Observable
                .timer(intervalMs, TimeUnit.MILLISECONDS)
                .repeat((minHeartNum + (int) (Math.random() * (maxHeartNum - minHeartNum))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        spawnHeart(x, y);
                    }
                });
    }

    /**
     * Spawns count hearts at (x, y), one each time the interval set by setInterval has passed.
     */
    public void addHeartAfterDelay(final int x, final int y, int count) {
        Observable
                .timer(intervalMs, TimeUnit.MILLISECONDS)
                .repeat(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        spawnHeart(x, y);
                    }
                });

    }

    /**
     * Works like addHeartAfterDelay but takes a one-off interval that is not stored in intervalMs.
     */
    public void addHeartWithInterval(int x, final int y, int interval,int count){
        Observable
                .timer(interval, TimeUnit.MILLISECONDS)
                .repeat(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        spawnHeart(x, y);
                    }
                });
    }

    public void setMaxHeartNum(int maxHeartNum) {
        this.maxHeartNum = maxHeartNum;
    }

    public void setMinHeartNum(int minHeartNum) {
        this.minHeartNum = minHeartNum;
    }

    private void spawnHeart(int x, int y) {
        // With bottomMargin 200 and spread 60, a spawn at (500, 1000) starts from (440, 800),
        // (560, 800) or (500, 740), each with one chance in three.
        y = y - bottomMargin;
        int diffx;
        switch ((int) (Math.random() * 3)) {
            case 0:
                diffx = x - spread;
                break;
            case 1:
                diffx = x + spread;
                break;
            case 2:
                diffx = x;
                y = y - spread;
                break;
            default:
                diffx = x;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // Truncating size times a random fraction gives an index from 0 to size - 1.
        int x_pos = (int) (drawables.size() * Math.random());

        final ImageView heartImg = new ImageView(getContext());
        heartImg.setImageDrawable(drawables.get(x_pos));

        addView(heartImg, lp);

        // The alpha, scale and path animators share one duration, so they finish together, and the
        // path's end removes a view that has fully faded.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(heartImg, "alpha", 1f, 0f);
        alphaAnim.setDuration(duration);

        ObjectAnimator scaleXAmim = ObjectAnimator.ofFloat(heartImg, "scaleX", startScale, endScale);
        scaleXAmim.setDuration(duration);
        ObjectAnimator scaleYAmim = ObjectAnimator.ofFloat(heartImg, "scaleY", startScale, endScale);
        scaleYAmim.setDuration(duration);


        ValueAnimator bezierAnim = buildPathAnimator(heartImg, diffx, y);

        AnimatorSet set = new AnimatorSet();
        set.play(bezierAnim).with(alphaAnim).with(scaleXAmim).with(scaleYAmim);
        set.start();
    }

    private ValueAnimator buildPathAnimator(final ImageView target, int x, int y) {
        // The path starts at half of x, with integer division done first, and at y.
        float[] start = new float[]{(float) (x / 2), (float) y};
        // Despite its name this becomes the first control point: its x lies between 10% and 90% of
        // x, and its y lies above half of y and at most y.
        float[] end = new float[]{(float) (0.1 * x) + (float) (Math.random() * x * 0.8), (float) (y - Math.random() * y * 0.5)};

        // Second control point: a random x from 0 to x and a random y from 0 to y - end[1].
        float[] bezier1 = new float[]{(float) (x * Math.random()), (float) ((y - end[1]) * Math.random())
        };

        // The animated end point: a random x and translation y 0.
        float[] bezier2 = new float[]{(float) (x * Math.random()), 0f};

        BezierEvaluator evaluator = new BezierEvaluator(end, bezier1);
        // The animator runs from start to bezier2, while the evaluator supplies the two control
        // points.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, start, bezier2);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object p = animation.getAnimatedValue();
                // Values are applied as translations from the position where the image was laid
                // out.
                target.setTranslationX(((float[]) p)[0]);
                target.setTranslationY(((float[]) p)[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the finished image and detaches its drawable.
                removeView(target);
                target.setImageDrawable(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return valueAnimator;
    }

    public static class BezierEvaluator implements TypeEvaluator<float[]> {

        private float[] bezier_middle = new float[2];
        private float[] bezier_end = new float[2];

        public BezierEvaluator(float[] bezier_end, float[] bezier_middle) {
            this.bezier_end = bezier_end;
            this.bezier_middle = bezier_middle;
        }

        @Override
        public float[] evaluate(float t, float[] startValue, float[] endValue) {
            // cubic Bezier from startValue to endValue; bezier_end is the first control point, bezier_middle the second
            float[] result = new float[2];
            // At t 0.5 the four points weigh 0.125, 0.375, 0.375 and 0.125; t 0 returns the start
            // and t 1 the end, and each call returns a new array.
            result[0] = startValue[0] * (1 - t) * (1 - t) * (1 - t) + 3 * bezier_end[0] * t * (1 - t) * (1 - t) + 3 * bezier_middle[0] * (1 - t) * t * t + endValue[0] * t * t * t;
            result[1] = startValue[1] * (1 - t) * (1 - t) * (1 - t) + 3 * bezier_end[1] * t * (1 - t) * (1 - t) + 3 * bezier_middle[1] * (1 - t) * t * t + endValue[1] * t * t * t;
            return result;
        }
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result: 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) ((float) dp * density + 0.5F);
    }

    private int pxToDp(int px) {
        float density = getResources().getDisplayMetrics().density;
        // Inverse of dpToPx with the same rounding: 5 px at density 1.5 is 3.33 + 0.5, truncated
        // to 3 dp.
        return (int) ((float) px / density + 0.5F);
    }
}
