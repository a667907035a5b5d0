/*
 * Action bar layout whose background colour is set through GradeTarget: setGradeColor stores the
 * RGB and shows the starting alpha, then setGrade changes only the alpha. When a
 * SizeChangeListener is set, each draw reports the bar's height and width to it. A nonzero reverse
 * flag flips the alpha so the bar fades in rather than out.
 */
package com.dalrolin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalrolin.listener.GradeTarget;
import com.dalrolin.listener.SizeChangeListener;

public class GradientActionBar extends RelativeLayout implements GradeTarget {
    private int blue = 255;
    private int green = 255;
    private int red = 255;
    private int reverse = 0;
    private SizeChangeListener sizeListener;

    public GradientActionBar(Context context) {
        this(context, null);
    }

    public GradientActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeListener(SizeChangeListener sizeListener, int reverse) {
        this.sizeListener = sizeListener;
        this.reverse = reverse;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SizeChangeListener sizeChangeListener = this.sizeListener;
        // Reporting on each draw gives the listener the size after layout.
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(getHeight(), getWidth());
        }
    }

    @Override
    public void setGrade(int grade) {
        int i = this.reverse;
        if (i != 0) {
            // With reverse set, grade 255 becomes alpha 0 and grade 0 becomes alpha 255.
            grade = 255 - grade;
        }
        setBackgroundColor(Color.argb(grade, this.red, this.green, this.blue));
    }

    @Override
    public void setGradeColor(int mRed, int mGreen, int mBlue) {
        // Starting alpha matches grade 255: opaque normally, transparent when reversed.
        int defAlpha = 0;
        if (this.reverse == 0) {
            defAlpha = 255;
        }
        this.red = mRed;
        this.green = mGreen;
        this.blue = mBlue;
        setBackgroundColor(Color.argb(defAlpha, this.red, this.green, this.blue));
    }
}
