/*
 * Binds each FoodDetail to a list row. It shows the play icon only when foodlive is present, loads
 * firstpic with rounded corners, fills in name and zan count, and picks the zan icon by ps. It
 * registers clicks on the zan icon so the adapter's child-click listener gets them.
 */
package cn.com.brirovan.adapter

import android.widget.ImageView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.FoodDetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LableCollectAdapter : BaseQuickAdapter<FoodDetail, BaseViewHolder> {

    constructor(data: MutableList<FoodDetail>?) : super(data)
    constructor(layoutResId: Int) : super(layoutResId)
    constructor(layoutResId: Int, data: MutableList<FoodDetail>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: FoodDetail?) {
        // A null item also hides the play icon, because isNullOrEmpty is true for a null receiver.
        if (item?.foodlive.isNullOrEmpty()) {
            helper.setVisible(R.id.id_item_lablecollect_play_iv, false)!!
        } else {
            helper.setVisible(R.id.id_item_lablecollect_play_iv, true)!!
        }
        //图片
        MyApp.appHelper.loadUrlRoundedCorners(helper.getView<ImageView>(R.id.id_item_lablecollect_foodpic_iv), item?.firstpic, 3f)

        //标题
        helper.setText(R.id.id_item_lablecollect_title_tv, item?.food_name)

        //赞
        helper.setText(R.id.id_item_lablecollect_zan_num_tv, item?.zan)
        helper.addOnClickListener(R.id.id_item_lablecollect_zan_iv)

        // Only the exact string "1" gets the colored icon; null or any other value gets the gray
        // one.
        if (item?.ps == "1") {
            helper.setImageResource(R.id.id_item_lablecollect_zan_iv, R.mipmap.icon_zan)
        } else {
            helper.setImageResource(R.id.id_item_lablecollect_zan_iv, R.mipmap.icon_zan_gray)
        }


    }
}
