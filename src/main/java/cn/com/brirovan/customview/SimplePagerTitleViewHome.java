package cn.com.brirovan.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Home-page tab title: MagicIndicator's {@link SimplePagerTitleView}, with its two colours also kept as
 * {@link #selectedColor} and {@link #normalColor}, which subclasses (ScaleTransitionPagerTitleView) blend in
 * onEnter/onLeave.
 */
public class SimplePagerTitleViewHome extends SimplePagerTitleView {
    protected int selectedColor;
    protected int normalColor;

    public SimplePagerTitleViewHome(Context context) {
        super(context);
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        this.selectedColor = selectedColor;
    }

    @Override
    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        this.normalColor = normalColor;
    }
}
