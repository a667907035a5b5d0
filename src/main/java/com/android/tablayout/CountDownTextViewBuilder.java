/*
 * Creates one centred TextView per call to build, styled from the options set on the builder
 * beforehand: text size in sp (14 by default), an optional text colour, an optional rounded
 * background colour, an optional typeface and an optional square size in dp. The setters only
 * store values and return the builder so calls can be chained. No view is touched until build, and
 * each build makes a new view from the current values.
 */
package com.android.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the digit boxes of a count-down view.
 */
public class CountDownTextViewBuilder {

    private final Context context;
    private String backgroundColor;
    private String textColor;
    private float textSize = 14;
    private int size;
    private Typeface typeface;

    public CountDownTextViewBuilder(Context context) {
        this.context = context;
    }

    public CountDownTextViewBuilder backgroundColor(String color) {
        this.backgroundColor = color;
        return this;
    }

    public CountDownTextViewBuilder textColor(String color) {
        this.textColor = color;
        return this;
    }

    public CountDownTextViewBuilder textSize(float sp) {
        this.textSize = sp;
        return this;
    }

    /**
     * Width and height of the box in dp (0: wrap the text).
     */
    public CountDownTextViewBuilder size(int dp) {
        this.size = dp;
        return this;
    }

    public CountDownTextViewBuilder typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextView build() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (!TextUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
            // bad colour fails here at build time rather than when it is set.
            textView.setTextColor(Color.parseColor(textColor));
        }
        if (!TextUtils.isEmpty(backgroundColor)) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(backgroundColor));
            // Corners are a fixed 2dp, converted to pixels for this screen's density.
            drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
            textView.setBackground(drawable);
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        // With size 0 or less no layout params are set and the parent decides; otherwise, e.g.
        // size 20 on a density-2 screen gives a 40 x 40 px box in LinearLayout params.
        if (size > 0) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        }
        return textView;
    }
}
