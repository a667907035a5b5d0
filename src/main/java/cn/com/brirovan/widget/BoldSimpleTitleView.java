/*
 * A MagicIndicator pager title view that shows the selected title in the default bold typeface and
 * the others in the default normal typeface. Neither override calls the parent's method.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BoldSimpleTitleView extends ColorTransitionPagerTitleView {
    public BoldSimpleTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
