/*
 * An ImageSpan that centers its drawable vertically on the text line. getSize reports the
 * drawable's width and sets the font metrics so that the line height is set by the drawable, split
 * around the baseline. draw then moves the canvas down so the drawable sits in the middle of the
 * line's top-to-bottom range.
 */
package cn.com.brirovan.fucation.address;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public VerticalCenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getDrawable();
        canvas.save();

        // drawable的中心和文本的中心对齐
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        // save and restore around the translate keep the move from affecting text drawn after the
        // span.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int drawH = rect.bottom - rect.top;   // drawable的高度
            int range = fmPaint.bottom - fmPaint.top;

            int drawHHalf = drawH / 2;            // drawable的高度减半
            int rangeQ = range / 4;

            // Example: a drawable height of 40 and a font range of 60 give a half height of 20 and
            // a quarter range of 15. That makes descent 5 and ascent -35, so the line is 40 tall
            // and sits a quarter range above the baseline.
            int drawY = drawHHalf - rangeQ;

            fm.descent = drawY;
            fm.bottom = drawY;
            fm.ascent = -drawHHalf - rangeQ;
            fm.top = fm.ascent;
        }
        // The width is the right edge of the drawable's bounds.
        return rect.right;
    }

}
