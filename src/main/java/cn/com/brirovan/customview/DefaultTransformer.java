/*
 * Cancels the ViewPager's sideways slide and moves pages vertically instead, fading each page
 * linearly with distance until it is fully transparent one page away.
 */
package cn.com.brirovan.customview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // 按距离淡出，并抵消默认的横向滑动
        float alpha = 0;
        if (0 <= position && position <= 1) {
            // For example, position 0.25 gives alpha 0.75 and shifts the page down by a quarter of
            // its height.
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        page.setAlpha(alpha);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
