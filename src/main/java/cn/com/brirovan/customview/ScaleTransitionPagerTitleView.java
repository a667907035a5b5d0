/*
 * A pager title whose text colour and size follow the scroll. Entering blends from the normal
 * colour to the selected colour and grows from minScale to maxScale; leaving runs both the other
 * way. Only minScale has a setter, so maxScale stays at 1.5.
 */
package cn.com.brirovan.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleViewHome {
    private float minScale = 1.0f;
    private float maxScale = 1.5f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // normalColor and selectedColor are inherited fields; the colour is blended by the enter
        // fraction.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
        // At enterPercent 0.4 the scale is 1.0 + 0.5 × 0.4 = 1.2.
        setScaleX(minScale + (maxScale - minScale) * enterPercent);
        setScaleY(minScale + (maxScale - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
        // At leavePercent 0.4 the scale is 1.5 - 0.5 × 0.4 = 1.3.
        setScaleX(maxScale + (minScale - maxScale) * leavePercent);
        setScaleY(maxScale + (minScale - maxScale) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }




    /**
     * Takes effect only at the next onEnter or onLeave call; nothing is redrawn here.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
