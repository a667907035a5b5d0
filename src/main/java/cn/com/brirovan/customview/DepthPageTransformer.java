/*
 * Turns horizontal ViewPager paging into vertical paging by cancelling each page's horizontal
 * scroll offset and moving it vertically instead. Pages at or right of centre fade as they move
 * away, and pages just left of centre shrink and fade.
 */
package cn.com.brirovan.customview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        // Pages at or beyond -1 or past 1 stay fully transparent. Exactly -1 also falls here
        // because the second range is open.
        float alpha = 0;
        if (0 <= position && position <= 1) {
            // This is a linear fade: position 0.5 gives alpha 0.5, and position 1 gives 0.
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            //(-1,0)
            float scaleAlpha = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleAlpha) / 2;
            float horzMargin = pageWidth * (1 - scaleAlpha) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }
            //Scale the page down(between MIN_SCALE and 1)
            page.setScaleX(scaleAlpha);
            page.setScaleY(scaleAlpha);
            alpha = position + 1;
        }
        page.setAlpha(alpha);
        // Offsetting by -position widths cancels the pager's own horizontal shift. The Y offset
        // then moves the page by the same fraction of its height, so position 0.5 lands half a
        // height down.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
