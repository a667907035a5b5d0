/*
 * A text view that draws an underline beneath each laid-out line of its text. Color, stroke width
 * and offset below the baseline come from UnderlineTextView attributes, defaulting to the text
 * color, 1dp and 4dp, and are held in linePaint. The two setters update the paint and request a
 * redraw. onDraw computes each line's start and end x from the text layout and draws the lines
 * before the text itself.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.brirovan.R;

public class UnderLineTextView extends AppCompatTextView {
    private int underLineColor;
    private float underlineWidth;
    private float underlineOffset;

    private Paint linePaint;
    private float density;
    private Rect textBounds;

    public UnderLineTextView(Context context) {
        this(context, null, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleArr) {
        super(context, attrs, defStyleArr);
        initAttributes(context, attrs, defStyleArr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Turns the dp defaults into pixels: at density 2 the width is 2 px and the offset 8 px.
        density = context.getResources().getDisplayMetrics().density;

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.UnderlineTextView, defStyleAttr, 0);

        // The default is the text color at construction time; later text color changes do not
        // recolor the line.
        underLineColor = typedArray.getColor(0,
                getTextColors().getDefaultColor());
        underlineWidth = typedArray.getDimension(1,
                density * 1);
        underlineOffset = typedArray.getDimension(2,
                density * 4);

        typedArray.recycle();

        textBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(underLineColor);
        linePaint.setStrokeWidth(underlineWidth);
    }

    public int getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(int underLineColor) {
        this.underLineColor = underLineColor;
        linePaint.setColor(underLineColor);
        invalidate();
    }

    public float getUnderlineWidth() {
        return underlineWidth;
    }

    public void setUnderlineWidth(float underlineWidth) {
        this.underlineWidth = underlineWidth;
        linePaint.setStrokeWidth(underlineWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(getText())) {
            int lineCount = getLineCount();
            Layout layout = getLayout();

            for (int i = 0; i < lineCount; i++) {
                // Returns the line's baseline y, which already includes the top padding, and fills
                // textBounds.
                int baseline = getLineBounds(i, textBounds);
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);
                float startX = layout.getPrimaryHorizontal(start);
                // The underline runs from the first character's left edge to the last character's
                // left edge plus the first character's width: with 10 px characters starting at 0,
                // "abc" gives 0 to 30.
                float charWidth = layout.getPrimaryHorizontal(start + 1) - startX;
                float offsetX = layout.getPrimaryHorizontal(end - 1);
                // Layout x values are relative to the text area, so the left compound padding
                // shifts them into view coordinates.
                int paddingLeft = getCompoundPaddingLeft();
                canvas.drawLine(startX + paddingLeft, baseline + underlineOffset,
                        charWidth + offsetX + paddingLeft,
                        baseline + underlineOffset, linePaint);
            }
        }
        // The lines are drawn before the text, so glyph descenders cover the line where they
        // overlap.
        super.onDraw(canvas);
    }
}
