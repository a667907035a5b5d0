package cn.com.brirovan.fucation.address;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style on/off switch. A tap toggles it (animated) and reports the new state to the
 * {@link CheckBoxCall} unless {@link #setNeedCallBack(boolean) callbacks are off}.
 * {@link #setDefOff(boolean) setDefOff(true)} shows it off, {@code false} on, without a callback.
 */
public class SwitchButton extends View {

    /** Receives the new state after a user toggle: true = on. */
    public interface CheckBoxCall {
        void onCheck(boolean isCheck);
    }

    private static final int ON_COLOR = Color.parseColor("#AD8748");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked = true;
    /** 0 = thumb at the off end, 1 = at the on end. */
    private float progress = 1f;
    private boolean needCallBack = true;
    private CheckBoxCall checkBoxCall;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggleState());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (51 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (31 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // With match_parent the view spans the row and the switch is drawn at its end.
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float height = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), 31 * density);
        float width = height * 51f / 31f;
        float right = getWidth() - getPaddingRight();
        float left = right - width;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2f;
        float radius = height / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_COLOR, ON_COLOR, progress));
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float inset = 2 * density;
        float thumbRadius = radius - inset;
        float cx = left + radius + (width - 2 * radius) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }

    private void animateTo(boolean on) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, on ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Flips the switch; reports the new state if callbacks are on (then turns them back on). */
    public void toggleState() {
        checked = !checked;
        animateTo(checked);
        if (needCallBack && checkBoxCall != null) {
            checkBoxCall.onCheck(checked);
        }
        needCallBack = true;
    }

    /** Sets the shown state without a callback: true = off, false = on. */
    public void setDefOff(boolean defOff) {
        checked = !defOff;
        if (animator != null) {
            animator.cancel();
        }
        progress = checked ? 1f : 0f;
        invalidate();
    }

    public boolean isDefOff() {
        return !checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /** false = the next toggle does not report to the callback (used to roll back a failed change). */
    public void setNeedCallBack(boolean needCallBack) {
        this.needCallBack = needCallBack;
    }

    public void setCheckBoxCall(CheckBoxCall checkBoxCall) {
        this.checkBoxCall = checkBoxCall;
    }
}
