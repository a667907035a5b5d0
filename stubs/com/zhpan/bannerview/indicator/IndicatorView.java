// Stand-in for com.zhpan.bannerview.indicator.IndicatorView (BannerViewPager 2.x, not served here): one slider per
// page (a circle, or a round rectangle for style 4), the current page's in the checked colour and width.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View implements ViewPager.OnPageChangeListener {
    static final int STYLE_ROUND_RECT = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPageSize;
    private int mCurrentPosition;
    private int style;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private float sliderGap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = 8 * density;
        checkedWidth = 8 * density;
        sliderHeight = 8 * density;
        sliderGap = 8 * density;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
    }

    public void setSliderColor(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
    }

    public void setSliderWidth(float normal, float checked) {
        normalWidth = normal;
        checkedWidth = checked;
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
    }

    public void setSliderGap(float gap) {
        sliderGap = gap;
    }

    /**
     * This stub ignores scroll progress, so the checked slider jumps to the new page only when
     * onPageSelected arrives. The library's smooth slide mode moves the slider along with the
     * scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) contentWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) Math.ceil(Math.max(sliderHeight, checkedHeight()));
        setMeasuredDimension(width, height);
    }

    private float checkedHeight() {
        return style == STYLE_ROUND_RECT ? sliderHeight : checkedWidth;
    }

    private float contentWidth() {
        if (mPageSize <= 0) {
            return 0;
        }
        return (mPageSize - 1) * (normalWidth + sliderGap) + checkedWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) {
            return;
        }
        float left = (getWidth() - contentWidth()) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            float width = checked ? checkedWidth : normalWidth;
            mPaint.setColor(checked ? checkedColor : normalColor);
            // Any style other than 4 is drawn as circles. The library's dash style (2) therefore
            // also comes out as circles in this stub.
            if (style == STYLE_ROUND_RECT) {
                mRect.set(left, centerY - sliderHeight / 2f, left + width, centerY + sliderHeight / 2f);
                canvas.drawRoundRect(mRect, sliderHeight / 2f, sliderHeight / 2f, mPaint);
            } else {
                canvas.drawCircle(left + width / 2f, centerY, width / 2f, mPaint);
            }
            left += width + sliderGap;
        }
    }
}
