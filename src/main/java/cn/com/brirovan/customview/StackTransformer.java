/*
 * Cancels the sideways slide so pages sit on top of each other. Pages at negative positions also
 * move vertically by their height times the position.
 */
package cn.com.brirovan.customview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

//叠加在一起的动画
public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float pos) {
        page.setTranslationX(page.getWidth() * -pos);
        page.setTranslationY(pos < 0f ? page.getHeight() * pos : 0f);
    }
}
