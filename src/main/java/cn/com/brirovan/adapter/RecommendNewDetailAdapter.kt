/*
 * Binds each recommended news item to a row showing its picture, stitle, formatted time and title,
 * and opens the news detail for the item id when the row is tapped.
 */
package cn.com.brirovan.adapter

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.news.NewsBean
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendNewDetailAdapter(layoutId: Int, list: List<NewsBean.RecommendNewsBean>?) :
    BaseQuickAdapter<NewsBean.RecommendNewsBean, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder, item: NewsBean.RecommendNewsBean?) {
        MyApp.appHelper.loadBitmapUrlNoAnimate(helper.getView(R.id.iv_news), item?.picnewurl)
        helper.setText(R.id.tv_news_name, item?.stitle)
        // addtime is in seconds and times(1000L) turns it into milliseconds, so "60" becomes
        // 60000L before DateUtil.formatDotDate formats it.
        helper.setText(
            R.id.tv_news_time,
            DateUtil.formatDotDate(item?.addtime?.toLong()?.times(1000L))
        )
        helper.setText(R.id.tv_news_title, item?.title)
        helper.itemView.setOnClickListener {
            AppNavigator.openNewsDetail(item?.id, mContext, "News_Recommend")
            // The click is reported to Sensors Data after navigation starts.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
