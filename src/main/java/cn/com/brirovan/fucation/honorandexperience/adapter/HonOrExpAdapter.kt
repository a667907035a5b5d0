/*
 * Binds one list row per honor or work-experience entry for a list whose kind is fixed by the
 * constructor's type string, "1" for honors and "2" for work experience. convert casts each item
 * to the matching bean, fills the title and date text, and wires the edit button to openEditPage.
 * openEditPage reopens HonOrExpCreateActivity with that item's id and the same type. After either
 * branch, the row's bottom divider views are switched depending on whether it is the last row.
 */
package cn.com.brirovan.fucation.honorandexperience.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.HonorData
import cn.com.brirovan.bean.WorkExperience
import cn.com.brirovan.fucation.honorandexperience.activity.HonOrExpCreateActivity
import cn.com.brirovan.util.DateUtil
import cn.com.brirovan.util.LanguageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * type selects how every row is bound and is also forwarded to the edit screen; a value other than
 * "1" or "2" leaves the row texts untouched and only adjusts the dividers.
 */
class HonOrExpAdapter(private var type: String?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_honor_or_exp) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        if (type == "1") {//荣誉
            val honorData = item as HonorData
            helper.setText(R.id.tv_title, honorData.content)
            helper.setText(
                R.id.tv_content1,
                mContext.getString(R.string.honor_date_text) + DateUtil.formatTimestampOrNow(
                    honorData.time,
                    "yyyy"
                ) + mContext.getString(R.string.year)
            )
            val ll_edit = helper.getView<LinearLayout>(R.id.ll_edit)
            ll_edit.setOnClickListener { v ->
                openEditPage(honorData.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        } else if (type == "2") {
            val workExperience = item as WorkExperience
            helper.setText(R.id.tv_title, workExperience.unit)
            val iv_icon_clock = helper.getView<ImageView>(R.id.iv_icon_clock)
            iv_icon_clock.setVisibility(View.GONE)
            helper.setText(R.id.tv_content1, mContext.getString(R.string.exp_duty) + workExperience.duty)
                .setTextColor(R.id.tv_content1, mContext.resources.getColor(R.color.color_666666))
            val tvContent2: TextView = helper.getView(R.id.tv_content2)
            tvContent2.setVisibility(View.VISIBLE)
            // The locale string picks the date layout: any language tag containing "zh" gets
            // numeric "yyyy.MM" ranges, and every other locale uses formatMonthYearOrNow.
            val cataUrl = LanguageUtil.getLocaleLanguage()
            var timeText = if (cataUrl.contains("zh")) {
                mContext.getString(R.string.exp_time) + DateUtil.formatTimestampOrNow(
                    workExperience.start_time,
                    "yyyy.MM"
                ) + " - " + DateUtil.formatTimestampOrNow(
                    workExperience.end_time,
                    "yyyy.MM"
                )
            } else {
                mContext.getString(R.string.exp_time) + DateUtil.formatMonthYearOrNow(workExperience.start_time) + " - " + DateUtil.formatMonthYearOrNow(
                    workExperience.end_time
                )
            }
            val month = DateUtil.formatMonthFromTimestamp(workExperience.start_time)
            Log.e("xxx", "month = $month")
            helper.setText(R.id.tv_content2, timeText)
            val ll_content2 = helper.getView<LinearLayout>(R.id.ll_content2)
            // The cast assumes ll_content2 sits inside a LinearLayout, since its layout params
            // must be LinearLayout.LayoutParams.
            val params = ll_content2.getLayoutParams() as LinearLayout.LayoutParams
            // Left, top and right margins are converted from dp so the second content line keeps
            // the same spacing on every screen density; the bottom margin stays 0.
            params.setMargins(
                MyApp.dpToPx(16),
                MyApp.dpToPx(10),
                MyApp.dpToPx(16),
                0
            )
            ll_content2.setLayoutParams(params)

            val ll_edit = helper.getView<LinearLayout>(R.id.ll_edit)
            ll_edit.setOnClickListener { v ->
                openEditPage(workExperience.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }
        // Both branches set both views because view holders are recycled, so a row that was last
        // before a data change must get its dividers reset. With 5 items, only position 4 equals
        // size - 1 and shows view2.
        if (helper.getPosition() === mData.size - 1) {//最后一项隐藏view1，显示view2
            helper.getView<View>(R.id.view1).setVisibility(View.GONE)
            helper.getView<View>(R.id.view2).setVisibility(View.VISIBLE)
        } else {
            helper.getView<View>(R.id.view1).setVisibility(View.VISIBLE)
            helper.getView<View>(R.id.view2).setVisibility(View.GONE)
        }
    }

    /**
     * 进入荣誉与经历编辑
     */
    private fun openEditPage(id: String) {
        // The type extra is passed as given, so the edit screen opens in honor or experience mode
        // to match this list.
        val intent = Intent(mContext, HonOrExpCreateActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        mContext.startActivity(intent)
    }

}
