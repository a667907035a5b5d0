/*
 * The view inflates a layout holding a dropdown sort menu and a tab strip into itself. It lets
 * callers configure each part separately: one setter controls the dropdown's visibility and its
 * sort-key callback, and the other supplies the tab titles and a tab-position callback.
 */
package cn.com.brirovan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cn.com.brirovan.adapter.FontTitleAdapter

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.databinding.ViewSearchSortMenuBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SearchSortAndTabMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
):LinearLayout(context,attrs) {
    private val binding: ViewSearchSortMenuBinding
    init {
        // Attaching to this view puts the layout's children directly inside this LinearLayout.
        binding = ViewSearchSortMenuBinding.inflate(LayoutInflater.from(context),this,true)
    }
    /**
     * The listener is registered even when the dropdown is hidden, and each call replaces the
     * previous one.
     */
    fun setDropDownFilterVisible(visible:Boolean, onChanged:(String)->Unit){
        binding.dropdownMenu.visibility = if(visible)View.VISIBLE else View.GONE
        binding.dropdownMenu.setOnMenuClickListener {
            onChanged(it)
        }
    }
    /**
     * Each call builds a new navigator and adapter, so the tab strip is fully replaced with the
     * given options.
     */
    fun setTabOptions(options:List<String>, onChanged:(Int)->Unit){
        val navigator= CommonNavigator(context).apply {
            adapter = FontTitleAdapter(options) { parent, v, position, id->
                binding.tabLayout.onPageSelected(position)
                // Together with onPageSelected, a zero-offset scroll settles the indicator fully
                // on the tapped tab before the caller is notified.
                binding.tabLayout.onPageScrolled(position, 0f, 0)
                onChanged(position)
                SensorsDataAutoTrackHelper.trackListView(parent, v, position)
            }
        }
        binding.tabLayout.navigator =  navigator
    }
}
