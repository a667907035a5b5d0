/*
 * Binds each Knowledges item to a cell, setting its name as text and passing its pic_url with the
 * image view to MyApp.appHelper.loadUrl. A null item passes null for both.
 */
package cn.com.brirovan.fucation.wiki

import android.widget.ImageView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.Knowledges

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WikiFoodAdapter(data: List<Knowledges>?) :
    BaseQuickAdapter<Knowledges, BaseViewHolder>(R.layout.item_goods_trial_food, data) {
    override fun convert(helper: BaseViewHolder, bean: Knowledges?) {
        helper.setText(R.id.id_tv, bean?.name)
        MyApp.appHelper.loadUrl(helper.getView<ImageView>(R.id.id_img), bean?.pic_url)
    }

}
