/*
 * Combines the vertical slide and fade of DefaultTransformer with a slight shrink for pages at
 * negative positions, which never scale below 90%.
 */
package cn.com.brirovan.customview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class ZoomOutTransformer implements ViewPager.PageTransformer {
    private static final float minScale = 0.90f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            // Position -0.05 gives max(0.90, 0.95) = 0.95, while -0.5 is held at the 0.90 floor.
            // Scale is set only on this branch, so a page keeps its last scale once it leaves this
            // range.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // 按比例缩放页面
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            alpha = position + 1;
        }
        // Alpha stays 0 outside (-1, 1], and the two translations below are applied to every page
        // whatever its position.
        page.setAlpha(alpha);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
