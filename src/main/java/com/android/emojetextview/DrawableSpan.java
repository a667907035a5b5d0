/*
 * Draws an image span so that its picture is centred vertically between the line's top and bottom
 * rather than resting on the baseline, leaving the size calculation to ImageSpan.
 */
package com.android.emojetextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn centred on the line instead of sitting on the baseline.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Offset that centres the drawable's bounds in the line; for example, a line from 0 to 60
        // with a 40-pixel-high drawable gives 0 + (60 - 0 - 40) / 2 = 10.
        int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
        // The translation is undone by the restore below, so later spans draw in unshifted
        // coordinates.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
