/*
 * Supplies the tab titles and indicator for a MagicIndicator CommonNavigator, with one title per
 * string in list. Each title view switches between grey normal and dark bold selected styling. A
 * tap is forwarded to onItemClickListener with the tab index and then reported to Sensors Data.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import cn.com.brirovan.R
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import cn.com.brirovan.util.DensityUtil2

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class TitleNavigatorAdapter(
    val list: List<String>,
    val onItemClickListener: AdapterView.OnItemClickListener
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        // The return inside apply exits getIndicator with the configured indicator, a white-filled
        // shape drawn around the selected title.
        WrapPagerIndicator(context).apply {
            fillColor = Color.WHITE
            return this
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        FontFamilyPagerTitleView(context).apply {
            // index comes from the navigator and stays within 0 until list.size, matching
            // getCount.
            text = list[index]
            normalColor = ContextCompat.getColor(context!!, R.color.color_999999)
            setmNormalFont(Typeface.create("sans-serif", Typeface.NORMAL))
            selectedColor = ContextCompat.getColor(context, R.color.color_333333)
            setmSelectedFont(Typeface.create("sans-serif", Typeface.BOLD))
            textSize = 14f
            gravity = Gravity.CENTER
            // The padding is 8dp on each side, converted to pixels by DensityUtil2.dp2px.
            setPadding(
                DensityUtil2.dp2px(context, 8f),
                0,
                DensityUtil2.dp2px(context, 8f),
                0
            )
            setOnClickListener {
                // No AdapterView exists here, so parent is null and id is -1; listeners can rely
                // only on the view and the position.
                onItemClickListener.onItemClick(null, it, index, -1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            return this
        }

    }

}
