/*
 * A FrameLayout that fills its whole area with a rounded rectangle drawn behind its children.
 * setBaseColor swaps in a new fill paint, setCornerRadius stores the radius converted from dp to
 * pixels, onSizeChanged rebuilds the rectangle from the current size, and onDraw paints it with
 * whichever paint and radius are current at that moment.
 */
package cn.com.brirovan.fucation.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BackgroundLayout extends FrameLayout {

    private Paint paint;
    private float cornerRadius;
    private RectF bounds;
    private float density;

    public BackgroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBaseColor(Color.parseColor("#DBE0E6"));
        setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Density is read once and cached, with zero meaning not yet read. The product is truncated,
     * so 10 dp at density 2.75 gives 27 px.
     */
    public int dpToPx(float dp, Context context) {
        if (density == 0)
            density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
    }

    public void setBaseColor(int baseColor) {
        paint = new Paint();
        paint.setColor(baseColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCornerRadius(float dp) {
        cornerRadius = dpToPx(dp, getContext());
    }

}
