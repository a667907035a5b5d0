/*
 * Badge text view that shows white 10 sp centred text, without font padding, over a
 * GradientDrawable it builds itself. The corner radius is half the view's height, so a square
 * badge is a circle and a wider one a pill, and the drawable is remade whenever the colour or the
 * size changes.
 */
package com.android.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge: a red round (or pill-shaped) text view showing a count, or a plain dot.
 */
public class MsgView extends AppCompatTextView {

    private int backgroundColor = Color.parseColor("#FF3B30");

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setIncludeFontPadding(false);
        updateBackground();
    }

    /**
     * Overrides View.setBackgroundColor so the colour goes into the rounded drawable instead of
     * replacing it with a flat one.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // Before the first layout the height is 0, so the radius falls back to 0.5; a 16 px tall
        // badge gets radius 8.
        drawable.setCornerRadius(Math.max(getHeight(), 1) / 2f);
        setBackground(drawable);
    }
}
