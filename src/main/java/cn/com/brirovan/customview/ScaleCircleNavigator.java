/*
 * Draws a horizontal row of page dots for a MagicIndicator and animates them as the pager moves.
 * Radii are kept sparsely in circleRadiusArray, and any dot missing from it is drawn at minRadius.
 * Each dot's colour is blended between the normal and selected colours by how far its radius sits
 * between min and max. prepareCirclePoints computes the dot centres whenever size, count or
 * spacing changes, while the pager callbacks only rewrite radii and invalidate. The count must be
 * set before notifyDataSetChanged lays the dots out.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Page dots for a MagicIndicator: one circle per page, the selected one drawn at
 * {@link #setMaxRadius max radius} in the selected colour, the others at the min radius in the
 * normal colour; swiping scales and blends the two neighbours. Tapping a dot reports it to the
 * {@link OnCircleClickListener} when touchable.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    /**
     * Pixel radii of unselected and selected dots; the constructor sets defaults of 3 dp and 5 dp.
     */
    private int minRadius;
    private int maxRadius;
    private int normalCircleColor = 0xFFBBBBBB;
    private int selectedCircleColor = 0xFF666666;
    /**
     * Gap between the edges of two neighbouring small dots, not between their centres.
     */
    private int circleSpacing;
    private int circleCount;
    /**
     * Read only by resetRadii, to choose which dot starts large.
     */
    private int selectedIndex;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> circlePoints = new ArrayList<>();
    /**
     * Maps dot index to radius and holds at most the two dots currently scaling; a missing index
     * means minRadius.
     */
    private final SparseArray<Float> circleRadiusArray = new SparseArray<>();

    private boolean touchable;
    private OnCircleClickListener circleClickListener;
    private float downX;
    private float downY;
    /**
     * System touch slop in pixels. A down and an up within it on both axes count as a tap.
     */
    private int touchSlop;

    /**
     * When true, radii follow the swipe offset continuously; when false, they jump in
     * onPageSelected.
     */
    private boolean followTouch = true;
    /**
     * Shapes how positionOffset maps to the change in radius.
     */
    private Interpolator startInterpolator = new LinearInterpolator();

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = UIUtil.dip2px(context, 3);
        maxRadius = UIUtil.dip2px(context, 5);
        circleSpacing = UIUtil.dip2px(context, 8);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return width;
        }
        // The width fits count - 1 small dots, one large dot and the gaps between them. Example: 4
        // dots with min 3, max 5 and spacing 8 give 3*6 + 10 + 3*8 = 52, plus padding.
        int result = circleCount <= 0 ? getPaddingLeft() + getPaddingRight()
                : (circleCount - 1) * minRadius * 2 + maxRadius * 2 + (circleCount - 1) * circleSpacing
                + getPaddingLeft() + getPaddingRight();
        // AT_MOST caps the wanted width at the given limit; UNSPECIFIED returns it unchanged.
        return mode == MeasureSpec.AT_MOST ? Math.min(result, width) : result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return height;
        }
        // Tall enough for the largest dot plus vertical padding.
        int result = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        return mode == MeasureSpec.AT_MOST ? Math.min(result, height) : result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0, j = circlePoints.size(); i < j; i++) {
            PointF point = circlePoints.get(i);
            // Dots without an entry are drawn at minRadius.
            float radius = circleRadiusArray.get(i, (float) minRadius);
            // The fraction (radius - min) / (max - min) picks the colour: 0 gives the normal
            // colour and 1 gives the selected one. When both radii are equal, the divisor becomes
            // 1 to avoid dividing by zero.
            paint.setColor(ArgbEvaluatorHolder.eval((radius - minRadius) / (maxRadius - minRadius == 0 ? 1 : maxRadius - minRadius),
                    normalCircleColor, selectedCircleColor));
            // The stored y is not used; each dot is centred on the current height.
            canvas.drawCircle(point.x, getHeight() / 2.0f, radius, paint);
        }
    }

    private void prepareCirclePoints() {
        circlePoints.clear();
        if (circleCount > 0) {
            int y = Math.round(getHeight() / 2.0f);
            // Centres are spaced one small diameter plus the gap apart. The first centre sits
            // maxRadius in from the left padding, so a large first dot is not cut off.
            int centerSpacing = minRadius * 2 + circleSpacing;
            int startX = maxRadius + getPaddingLeft();
            for (int i = 0; i < circleCount; i++) {
                circlePoints.add(new PointF(startX, y));
                startX += centerSpacing;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!followTouch || circleCount == 0) {
            return;
        }
        // Both indices are clamped, so a position at or past the last page never points beyond the
        // dots.
        int currentPosition = Math.min(circleCount - 1, position);
        int nextPosition = Math.min(circleCount - 1, position + 1);
        // As the offset goes from 0 to 1, current shrinks from max to min and next grows from min
        // to max. Example: min 3, max 5 and offset 0.25 with the linear interpolator give current
        // 4.5 and next 3.5.
        float current = maxRadius + (minRadius - maxRadius) * startInterpolator.getInterpolation(positionOffset);
        float next = minRadius + (maxRadius - minRadius) * startInterpolator.getInterpolation(positionOffset);
        // Cleared so that a dot left enlarged by an earlier swipe falls back to minRadius.
        circleRadiusArray.clear();
        circleRadiusArray.put(currentPosition, current);
        // On the last page there is no next dot; the current one keeps its radius.
        if (nextPosition != currentPosition) {
            circleRadiusArray.put(nextPosition, next);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // With followTouch on, onPageScrolled has already set the radii, so only the index is
        // recorded here.
        selectedIndex = position;
        if (!followTouch) {
            circleRadiusArray.clear();
            circleRadiusArray.put(position, (float) maxRadius);
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The dot positions depend on circleCount and height. Layout is requested because the
        // measured width depends on the count.
        prepareCirclePoints();
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Positions use getHeight, so they are rebuilt whenever the size changes.
        prepareCirclePoints();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                // Consuming the down event only when touchable is what lets this view receive the
                // matching up event.
                if (touchable) {
                    downX = x;
                    downY = y;
                    return true;
                }
                break;
            case android.view.MotionEvent.ACTION_UP:
                // A tap is a release within touch slop of the down point on both axes.
                if (circleClickListener != null && Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                    float max = Float.MAX_VALUE;
                    int index = 0;
                    // Picks the dot whose centre is horizontally nearest the release point; with
                    // no dots, index stays 0.
                    for (int i = 0; i < circlePoints.size(); i++) {
                        float offset = Math.abs(circlePoints.get(i).x - x);
                        if (offset < max) {
                            max = offset;
                            index = i;
                        }
                    }
                    circleClickListener.onClick(index);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setMinRadius(int minRadius) {
        this.minRadius = minRadius;
        // The radius changes both the selected dot's size and the spacing of the centres, so radii
        // and positions are rebuilt.
        resetRadii();
        prepareCirclePoints();
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
        resetRadii();
        prepareCirclePoints();
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        prepareCirclePoints();
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null interpolator falls back to linear, so onPageScrolled always has one to use.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    /** Sets the number of dots; call before the navigator is attached to the indicator. */
    public void setCircleCount(int count) {
        circleCount = count;
        // The first dot starts selected.
        selectedIndex = 0;
        // Puts the large radius on dot 0, so a draw before any pager callback already shows a
        // selection.
        resetRadii();
    }

    private void resetRadii() {
        circleRadiusArray.clear();
        if (circleCount > 0) {
            // Clamped to the last dot, so a selected index beyond the count still marks a valid
            // dot.
            circleRadiusArray.put(Math.min(selectedIndex, circleCount - 1), (float) maxRadius);
        }
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        // Setting a listener also turns tap handling on, since taps are only seen when touchable.
        if (!touchable) {
            touchable = true;
        }
        circleClickListener = listener;
    }
}
