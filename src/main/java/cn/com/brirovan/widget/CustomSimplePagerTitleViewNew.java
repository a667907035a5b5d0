package cn.com.brirovan.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CustomSimplePagerTitleViewNew extends SimplePagerTitleView {

    public CustomSimplePagerTitleViewNew(Context context) {
        super(context);
    }

    /**
     * 动态设置 padding（需要上下文 Context）
     * @param context 上下文（用于dp转px）
     * @param extraWidth 右内边距（单位：dp），左内边距比它小8dp
     */
    private void setHorizontalPadding(Context context, int extraWidth) {
        // 将 dp 转为 px（适配不同屏幕密度）
        int paddingStart = UIUtil.dip2px(context, extraWidth - 8);
        // The left padding is 8 dp less than the right, e.g. extraWidth 20 gives 12 dp left and 20
        // dp right. With values under 8 the left padding becomes negative.
        int paddingEnd = UIUtil.dip2px(context, extraWidth);
        // 设置左右内边距，保持垂直方向为 0
        setPadding(paddingStart,0,
                paddingEnd, 0);
    }

    /**
     * @param context 上下文
     * @param extraWidth 右内边距（单位：dp）
     */
    public CustomSimplePagerTitleViewNew(Context context, int extraWidth) {
        super(context);
        setHorizontalPadding(context, extraWidth);
    }
}
