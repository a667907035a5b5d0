/*
 * A text view with an outlined look, made by drawing a second TextView behind it whose paint uses
 * stroke style at width 2 in strokeColor. The stroke view is built from the same attributes and
 * then kept in step with this view. onMeasure copies the text and measures the stroke view with
 * the same specs, and onLayout gives it the same bounds. onDraw draws it before the normal text,
 * so the fill sits over the outline.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.brirovan.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView strokeView;
    private int strokeColor;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes, so its text size, font and padding match the visible
        // text.
        strokeView = new TextView(context, attrs);
        initStroke(attrs);
    }

    public void initStroke(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attributeSet,R.styleable.StrokeTextView
        );

        strokeColor = typedArray.getColor(0, 0xFFFFFF);
        typedArray.recycle();

        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(strokeColor);
        // Gravity is copied only once, here; later gravity changes on this view are not passed to
        // the stroke view.
        strokeView.setGravity(getGravity());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn first so the normal text paints over the inner half of the stroke.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeView.getText();
        // The text is copied only when it differs, and a redraw is posted so the outline shows the
        // new text.
        if (text == null || !text.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Both views receive the same params object.
        strokeView.setLayoutParams(params);
    }
}
