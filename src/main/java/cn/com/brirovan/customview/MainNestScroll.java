/*
 * A NestedScrollView that adds no behaviour of its own; each constructor passes its arguments
 * straight to the matching superclass constructor, so the type can be named in layouts.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The outer scroll container of the rank / share card pages.
 */
public class MainNestScroll extends NestedScrollView {

    public MainNestScroll(Context context) {
        super(context);
    }

    public MainNestScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainNestScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
