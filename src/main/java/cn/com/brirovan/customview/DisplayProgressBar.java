/*
 * Draws a segmented bar: a dark rectangle filling the view, with one white block per progress unit
 * placed left to right in sixteen equal slots. onMeasure caches the size, setProgress triggers a
 * redraw, and touch events are never consumed.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DisplayProgressBar extends View {
    public DisplayProgressBar(Context context) {
        super(context);
    }

    public DisplayProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cached in onMeasure so onDraw can use them.
     */
    private int viewWidth;
    private int viewHeight;

    private int max, progress;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#18181d"));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        //每块的宽度
        float width1 = (float) viewWidth / 256f * 15f;
        //获取每块在View中占据的宽度
        float offset = (float) viewWidth / 16f;
        for (int i = 0; i < progress; i++) {
            canvas.drawRect(i * offset, 0, i * offset + width1, viewHeight, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

}
