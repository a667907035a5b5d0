/*
 * Draws a centred row of page dots whose count and dark index come from setCurrent, which stores
 * both and asks for a redraw. Dot size and gap are fixed in dp when the view is built. onMeasure
 * asks for a height that fits one dot, and onDraw lays the dots out from the view's actual width.
 */
package com.android.airpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the emoji panel: {@code count} small circles in a centred row, the current
 * page's dot dark and the others light.
 */
public class EmoDotView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private int count;
    /**
     * Radius is 3 dp and gap is 8 dp, converted to pixels once from the display density; at
     * density 2 they are 6 px and 16 px.
     */
    private final float radius;
    private final float spacing;

    public EmoDotView(Context context) {
        this(context, null);
    }

    public EmoDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    /** Marks page {@code current} (0-based) of {@code count} pages. */
    public void setCurrent(int current, int count) {
        // current is not clamped, so a value outside 0..count-1 leaves every dot light.
        this.current = current;
        this.count = Math.max(0, count);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One dot diameter plus vertical padding plus one gap; at density 2 with no padding this
        // is 12 + 16 = 28 px.
        int wanted = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + spacing);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // Width of the whole row. For example, 3 dots at density 2 give 3 x 12 + 2 x 16 = 68 px,
        // so on a 200 px view the first centre is at (200 - 68) / 2 + 6 = 72 px.
        float total = count * radius * 2 + (count - 1) * spacing;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#666666") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
