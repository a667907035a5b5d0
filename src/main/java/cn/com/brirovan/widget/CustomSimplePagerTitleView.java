/*
 * A pager title view whose font weight follows selection. Each override first runs
 * SimplePagerTitleView's own handling and then sets a default bold or normal typeface.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 可配置字体粗细的导航标题
 */
public class CustomSimplePagerTitleView extends SimplePagerTitleView {

    private boolean boldWhenSelected=false;
    private boolean boldDefault = true;
    public CustomSimplePagerTitleView(Context context) {
        super(context);
    }


    public CustomSimplePagerTitleView(Context context, boolean boldWhenSelected) {
        super(context);
        this.boldWhenSelected=boldWhenSelected;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // With boldWhenSelected true, deselected titles are bold as well, so every title stays
        // bold. With false, which the one-argument constructor keeps, only the selected title is
        // bold.
        if (boldWhenSelected){
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
