/*
 * Supplies the title tabs for a MagicIndicator CommonNavigator, one tab for each string in list.
 * Each tab switches between grey regular and dark bold sans-serif text as it loses or gains
 * selection. The indicator line has zero height, so only the text marks the current tab. Tab
 * clicks go to the supplied AdapterView.OnItemClickListener with the tab index as the position,
 * and are then reported to the Sensors Data tracker.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import cn.com.brirovan.R
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import cn.com.brirovan.util.DensityUtil2

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FontTitleAdapter(
    val list: List<String>,
    val onItemClickListener: AdapterView.OnItemClickListener
) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        if (list.isEmpty()) {
            return 0
        }
        return list.size
    }

    @SensorsDataInstrumented
    private fun onTabClick(index: Int, v: View) {
        // There is no AdapterView here, so parent is null and id is -1; listeners can rely only on
        // the view and the position.
        onItemClickListener.onItemClick(null,v,index,-1)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // A zero line height means the indicator draws nothing visible.
        indicator.lineHeight = 0f
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = FontFamilyPagerTitleView(context)
        simplePagerTitleView.text = list[index]
        // The context is forced non-null here, so a null context throws before any styling is
        // applied.
        simplePagerTitleView.normalColor = ContextCompat.getColor(context!!,R.color.color_999999)
        simplePagerTitleView.setmNormalFont(Typeface.create("sans-serif", Typeface.NORMAL))
        simplePagerTitleView.selectedColor = ContextCompat.getColor(context,R.color.color_333333)
        simplePagerTitleView.setmSelectedFont(Typeface.create("sans-serif", Typeface.BOLD))
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.setOnClickListener {
            onTabClick(index,it)
        }

        val padding = DensityUtil2.dp2px(context,24f)
        // Only left padding is set: index 0 gets 16dp and every later tab, for example index 3,
        // gets 24dp; top, right and bottom stay 0.
        simplePagerTitleView.setPadding(if(index==0){DensityUtil2.dp2px(context,16f)}else{padding},0,0,0)
        return simplePagerTitleView
    }

}
