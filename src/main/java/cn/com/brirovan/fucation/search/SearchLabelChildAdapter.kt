/*
 * Binds a single ranked keyword row: a 1-based rank number, a title with an arrow, a bottom
 * divider and a click that routes elsewhere. Positions 0 to 2 each get their own colour and circle
 * background, and every later position shares a grey style. A row whose title is null, empty or
 * "-" is treated as a placeholder. It is greyed, shows "-" and has no arrow. Only the last row
 * shows the divider. A click routes through AppNavigator only when des is non-empty, and every
 * click is passed to SensorsDataAutoTrackHelper.
 */
package cn.com.brirovan.fucation.search

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.model.KeyWordChildData
import cn.com.brirovan.util.AppNavigator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchLabelChildAdapter(list: MutableList<KeyWordChildData>?) : BaseQuickAdapter<KeyWordChildData, BaseViewHolder>(R.layout.item_search_label_child, list) {

    override fun convert(helper: BaseViewHolder, data: KeyWordChildData?) {
        // The font file is read from assets each time any row is bound.
        helper.getView<TextView>(R.id.tv_num).typeface = Typeface.createFromAsset(mContext.assets, "fonts/BrutalType-Medium.otf")
        // The rank is 1-based, so position 0 shows "1" and position 15 shows "16".
        helper.setText(R.id.tv_num, (helper.layoutPosition + 1).toString())
        when (helper.layoutPosition) {
            0 -> {
                helper.getView<TextView>(R.id.tv_num).setTextColor(mContext.resources.getColor(R.color.color_main))
                helper.getView<TextView>(R.id.tv_num).setBackgroundResource(R.drawable.circle_2_1ac99700)
            }
            1 -> {
                helper.getView<TextView>(R.id.tv_num).setTextColor(mContext.resources.getColor(R.color.color_E45343))
                helper.getView<TextView>(R.id.tv_num).setBackgroundResource(R.drawable.circle_2_1ae45343)
            }
            2 -> {
                helper.getView<TextView>(R.id.tv_num).setTextColor(mContext.resources.getColor(R.color.color_D7B985))
                helper.getView<TextView>(R.id.tv_num).setBackgroundResource(R.drawable.circle_2_1ad7b985)
            }
            else -> {
                helper.getView<TextView>(R.id.tv_num).setTextColor(mContext.resources.getColor(R.color.color_CCCCCC))
                helper.getView<TextView>(R.id.tv_num).setBackgroundResource(R.drawable.circle_2_f9f8f8)

            }
        }


        // A null item also takes this branch, because data?.title is then null and isNullOrEmpty
        // is true.
        if (data?.title.isNullOrEmpty() || "-" == data?.title) {
            helper.getView<TextView>(R.id.tv_title).setTextColor(mContext.resources.getColor(R.color.color_CCCCCC))
            helper.getView<ImageView>(R.id.iv_right_arrow).visibility = View.GONE
            helper.setText(R.id.tv_title, "-")
        } else {
            helper.getView<TextView>(R.id.tv_title).setTextColor(mContext.resources.getColor(R.color.color_333333))
            helper.getView<ImageView>(R.id.iv_right_arrow).visibility = View.VISIBLE

            helper.setText(R.id.tv_title, data?.title)
        }


        // In a padded 16-row list, only position 15 shows the divider.
        if (helper.layoutPosition == getData().size - 1) {
            helper.getView<View>(R.id.view_bottom).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.view_bottom).visibility = View.GONE
        }

        // The listener captures this bind's data, and a rebind replaces it, so a recycled row
        // routes to the item it currently shows.
        helper.getView<LinearLayout>(R.id.ll_parent).setOnClickListener({
            // Rows with a null or empty des do nothing on click apart from the tracking call.
            if (!data?.des.isNullOrEmpty()) {
                AppNavigator.handleRoute(data?.des, data?.skuid, data?.link , mContext)
            }
            // This runs whether or not routing happened, so every click is recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })


    }
}
