/*
 * Binds food recommendation items into a card that shows the name, cover image, intro text, like
 * count with a suffix, the author's nick name, and a video marker.
 */
package cn.com.brirovan.fucation.order.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.trial.ProductTrialBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsFoodBackAdapter(datas: List<ProductTrialBean.BackFoodBeanX.BackFoodBean>?) :
        BaseQuickAdapter<ProductTrialBean.BackFoodBeanX.BackFoodBean, BaseViewHolder>(R.layout.product_trial_recommend_item_layout, datas) {

    override fun convert(helper: BaseViewHolder, item: ProductTrialBean.BackFoodBeanX.BackFoodBean?) {
        helper.setText(R.id.tv_product_trail_name,item?.food_name)
        MyApp.appHelper.loadUrl(helper.getView<ImageView>(R.id.iv_product_trail_item),item?.firstpic)
        helper.setText(R.id.tv_product_trial_item_content,item?.jianjie1)
        // The count string is concatenated with the localized suffix. If item or food_like is
        // null, Kotlin's nullable string plus produces the literal "null" before the suffix.
        helper.setText(R.id.tv_product_trial_item_collect_count,item?.food_like + mContext.getString(R.string.collected_people_count))
        helper.setText(R.id.tv_product_trial_item_name,item?.nick_name)

        //如果有视频就显示视频的标记
        helper.getView<ImageView>(R.id.iv_video_item).visibility =
            if (TextUtils.isEmpty(item?.foodlive)) View.GONE else View.VISIBLE
    }
}
