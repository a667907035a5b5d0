/*
 * An ImageView measured as a square by passing its width measure spec to the superclass for both
 * dimensions. A ratio from the SquareImageView styleable, default 1, is read at construction and
 * logged on each measure pass.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.brirovan.R;

public class SquareImageView extends AppCompatImageView {
    private float ratio = 1;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRatio(context, attrs);
    }

    private void initRatio(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        // Stays 1 when the attribute is absent; the single-argument constructor never reads it.
        ratio = a.getFloat(0, 1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i("SquareImageView", "onMeasure widt " + widthMeasureSpec + " height " + heightMeasureSpec + " ration " + ratio + " / " + (int)(widthMeasureSpec / ratio));
        // The height takes the width's mode and size: a width spec of exactly 300 px measures 300
        // by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
