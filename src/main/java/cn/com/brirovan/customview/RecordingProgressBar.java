/*
 * A progress bar that draws a white mark 10 px wide over its normal drawing, one fifth of the way
 * across and the full height of the bar. The position and height are worked out in onMeasure and
 * read in onDraw.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 带白色标记线的进度条
 */

public class RecordingProgressBar extends ProgressBar {

    /**
     * 标记线距离左侧的宽度
     */
    private int markerLeft;

    /**
     * 控件的宽度
     */
    private int viewWidth;

    /**
     * 控件的高度
     */
    private int viewHeight;

    public RecordingProgressBar(Context context) {
        super(context);
    }

    public RecordingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingProgressBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Drawn after super.onDraw so the mark lies on top of the progress; e.g. a 500 px wide bar
        // gets a mark from x 100 to 110.
        canvas.drawRect(markerLeft, 0, markerLeft + 10, viewHeight, paint);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Integer division: any width below 5 puts the mark at x 0.
        markerLeft = viewWidth / 5;
    }
}
