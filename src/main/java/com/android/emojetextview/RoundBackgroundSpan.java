/*
 * Replaces its text span with a rounded label, drawn in its own text size and centred on the line.
 * getSize reserves the label width and draw paints the fill, then the outline, then the text, all
 * with a copy of the line's paint. BorderedSpan reuses it through the protected constructor with
 * the text in the border colour.
 */
package com.android.emojetextview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a small label: text of the given size (white unless told) on a rounded, filled
 * background with an outline of the stroke colour.
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int strokeColor;
    private final int textColor;
    private final int radius;
    private final int textSize;

    /**
     * Public form that draws the text in white.
     */
    public RoundBackgroundSpan(int bgColor, int strokeColor, int radius, int textSize) {
        this(bgColor, strokeColor, Color.WHITE, radius, textSize);
    }

    protected RoundBackgroundSpan(int bgColor, int strokeColor, int textColor, int radius, int textSize) {
        this.bgColor = bgColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
    }

    /**
     * Horizontal padding on each side is twice the corner radius; for example, radius 4 gives 8
     * pixels each side.
     */
    private int padding() {
        return radius * 2;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A copy is used so the line's own paint keeps its text size for the rest of the text.
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(textSize);
        // Width is the text measured at the label size plus padding on both sides; for example,
        // 40-pixel text with radius 4 gives 40 + 8 * 2 = 56.
        return (int) labelPaint.measureText(text, start, end) + padding() * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(textSize);
        labelPaint.setAntiAlias(true);
        float width = labelPaint.measureText(text, start, end) + padding() * 2;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        // The box is the text height plus one radius in total, half above and half below, centred
        // on the middle of the line.
        RectF rect = new RectF(x, centerY - textHeight / 2f - radius / 2f, x + width, centerY + textHeight / 2f + radius / 2f);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, labelPaint);
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(strokeColor);
        // The outline is drawn over the fill in the same rectangle so the border lies on the
        // background's edge.
        canvas.drawRoundRect(rect, radius, radius, labelPaint);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(textColor);
        // The baseline is shifted so the middle of ascent and descent sits on the line centre, and
        // the text starts one padding in from the left edge.
        canvas.drawText(text, start, end, x + padding(), centerY - (fm.ascent + fm.descent) / 2f, labelPaint);
    }
}
