/*
 * Keeps a rectangle in step with the pager's scroll and paints the drawable into it. The navigator
 * hands over title positions through onPositionDataProvide. Each onPageScrolled call blends the
 * current and next title bounds into drawRect and asks for a redraw, and onDraw stretches the
 * drawable over that rectangle. Nothing is drawn until a drawable is set and a scroll callback has
 * filled the rectangle. The mode and offset setters only take effect on the next scroll callback,
 * because none of them invalidates or recomputes the rectangle.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that draws a drawable behind the selected title and slides it to the next title
 * while the pager scrolls. Mode 1 wraps the title's text, any other mode the whole title view; the
 * x offsets widen (negative) or narrow the left and right edges, the y offset moves it down.
 */
public class BitmapWrapPagerIndicator extends View implements IPagerIndicator {
    private Drawable indicatorDrawable;
    private int mode;
    private int mXStartOffset;
    private int mXEndOffset;
    private int yOffset;
    private List<PositionData> positionDataList;
    /**
     * Reused for every frame. It starts empty, so onDraw paints nothing until the first scroll
     * callback has set its bounds.
     */
    private final Rect drawRect = new Rect();

    public BitmapWrapPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The isEmpty check also skips drawing when the offsets push left past right or top past
        // bottom.
        if (indicatorDrawable != null && !drawRect.isEmpty()) {
            indicatorDrawable.setBounds(drawRect);
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Title positions arrive through onPositionDataProvide; scroll callbacks that come before
        // it, or with an empty list, are ignored.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last entry. On the last page, "next" is therefore the
        // same title as "current" and the rectangle stops moving. For example, with size 3 and
        // position 2, the next index is min(3, 2) = 2.
        PositionData current = positionDataList.get(Math.min(position, positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        int currentLeft = mode == 1 ? current.mContentLeft : current.mLeft;
        int currentRight = mode == 1 ? current.mContentRight : current.mRight;
        int nextLeft = mode == 1 ? next.mContentLeft : next.mLeft;
        int nextRight = mode == 1 ? next.mContentRight : next.mRight;
        // Linear interpolation by scroll progress. With currentLeft 100, nextLeft 300,
        // positionOffset 0.25 and mXStartOffset 10, the left edge is (int)(100 + 200 * 0.25) + 10
        // = 160.
        drawRect.left = (int) (currentLeft + (nextLeft - currentLeft) * positionOffset) + mXStartOffset;
        drawRect.right = (int) (currentRight + (nextRight - currentRight) * positionOffset) - mXEndOffset;
        // Top and bottom come from the current title only and are not blended toward the next one.
        drawRect.top = (mode == 1 ? current.mContentTop : current.mTop) + yOffset;
        drawRect.bottom = (mode == 1 ? current.mContentBottom : current.mBottom) + yOffset;
        invalidate();
    }

    /**
     * No work is needed here: the rectangle is driven entirely by onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is stored as given and read on every scroll callback.
        positionDataList = dataList;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    /**
     * Value 1 selects the content bounds; every other value, including the default 0, selects the
     * whole title bounds.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setmXStartOffset(int mXStartOffset) {
        this.mXStartOffset = mXStartOffset;
    }

    public void setmXEndOffset(int mXEndOffset) {
        this.mXEndOffset = mXEndOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }
}
