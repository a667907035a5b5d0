/*
 * The control is a segmented switch. setTabOptions appends one fixed-width text tab per option,
 * and selectTab restyles the old and new tab and reports the chosen index through an
 * AdapterView.OnItemClickListener. The only state is selectedIndex, which doubles as the child
 * index of the highlighted tab. The first tab is selected by a posted call after setTabOptions
 * returns.
 */
package cn.com.brirovan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.brirovan.R
import cn.com.brirovan.util.DensityUtil2

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SwitchTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
):LinearLayout(context,attrs) {
    /**
     * A value of -1 means no tab has been selected yet. Any other value is used directly as a
     * child index.
     */
    private var selectedIndex = -1
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    init {
        val padding = DensityUtil2.dp2px(context, 2F)
        setPadding(padding,padding,padding,padding)
        setBackgroundResource(R.drawable.bg_switch_tab)
        orientation = HORIZONTAL

    }

    /**
     * Each tab captures its position in options, and that position is the index later passed to
     * selectTab and reported to the listener.
     */
    fun setTabOptions(options: List<String>,onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
        options.forEachIndexed { index, str ->
            val textView = TextView(context).apply {
                text = str
                textSize = 14F
                gravity = Gravity.CENTER
                layoutParams =
                    LayoutParams(DensityUtil2.dp2px(context, 44F), LayoutParams.MATCH_PARENT)
                updateTabStyle(this, false)
                setOnClickListener {
                    selectTab(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            addView(textView)
        }
        // Posting defers the initial selection, and its listener callback, until after this method
        // has returned.
        post {
            selectTab(0)
        }
    }

    private fun selectTab(index: Int) {
        // Tapping the already selected tab does nothing, so the listener is not notified twice for
        // the same index.
        if (selectedIndex == index) return
        // On the first selection there is no previous tab to restyle.
        if (selectedIndex != -1) {
            val oldTab = getChildAt(selectedIndex) as TextView
            updateTabStyle(oldTab, false)
        }
        selectedIndex = index
        val newTab = getChildAt(index) as TextView
        updateTabStyle(newTab, true)
        // The parent is passed as null and the id as -1, so listeners should rely only on the
        // position and on this view.
        onItemClickListener?.onItemClick(null, this, index, -1)
    }

    /**
     * Both branches set background and text color, so switching state fully overwrites the
     * previous look.
     */
    private fun updateTabStyle(tab: TextView, isSelected: Boolean) {
        if (isSelected) {
            tab.setBackgroundResource(R.drawable.cirrect_white)
            tab.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            tab.setBackgroundResource(R.drawable.transparent) // 默认背景颜色
            tab.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
        }
    }
}
