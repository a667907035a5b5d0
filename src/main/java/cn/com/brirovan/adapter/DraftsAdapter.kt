/*
 * Binds each DraftInfo to a row in the drafts list: a title, a cover image, a type label and a
 * delete icon whose taps reach the adapter's child-click listener.
 */
package cn.com.brirovan.adapter

import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.DraftInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DraftsAdapter(layoutResId: Int, data: List<DraftInfo>?) : BaseQuickAdapter<DraftInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, info: DraftInfo?) {
        // A null or empty food_name shows the no-title placeholder.
        helper.setText(R.id.id_drafts_item_title_tv, if (info?.food_name.isNullOrEmpty()) mContext.getString(R.string.text_notitle) else info?.food_name)
        MyApp.appHelper.loadBitmapUrlNoAnimate(helper.getView<ImageView>(R.id.id_drafts_item_img_iv),info?.food_pic_url)
        helper.addOnClickListener(R.id.id_drafts_item_delete_iv)
        var type = mContext.getString(R.string.page_my_product)
        // Only a work_type of "2" selects the my_food_title label; any other value, including
        // null, keeps page_my_product.
        if ("2" == info?.work_type) {
            type = mContext.getString(R.string.my_food_title)
        }
        helper.setText(R.id.id_drafts_item_type_tv,type)
    }
}
