/*
 * Fills each row of the user-center header background list with the image at the item's url.
 */
package cn.com.brirovan.adapter

import android.widget.ImageView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.UserCenterHeadBg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserCenterHeadBgAdapter(layoutResId: Int, data: MutableList<UserCenterHeadBg>?) :
    BaseQuickAdapter<UserCenterHeadBg, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: UserCenterHeadBg?) {
        val imageview = helper.getView<ImageView>(R.id.id_item_usercenter_iv)
        // A null item passes a null url to loadUrlBasicAlt.
        MyApp.appHelper.loadUrlBasicAlt(imageview, item?.url)
    }
}
