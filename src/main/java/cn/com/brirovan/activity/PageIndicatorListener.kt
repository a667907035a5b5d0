/*
 * Keeps a "current / total" label in step with a ViewPager. On each selection it shows the 1-based
 * page, for example position 2 of 5 items as "3 / 5", and writes that 1-based number into the
 * shared currentPage ref.
 */
package cn.com.brirovan.activity

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

class PageIndicatorListener(
    private val indicator: TextView,
    private val items: ArrayList<String>,
    private val currentPage: Ref.IntRef
) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        val currentIndex = position + 1
        indicator.text = "$currentIndex / ${items.size}"
        currentPage.element = currentIndex
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
