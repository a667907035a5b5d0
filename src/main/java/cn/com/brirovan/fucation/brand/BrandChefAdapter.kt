/*
 * Binds each BrandItemData row into the item_brand_chef layout. It fills the name text, loads the
 * avatar and the auth icon through MyApp.appHelper, and sets a single work line.
 */
package cn.com.brirovan.fucation.brand

import android.text.TextUtils
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.BrandItemData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BrandChefAdapter(data: MutableList<BrandItemData>?) :
    BaseQuickAdapter<BrandItemData, BaseViewHolder>(R.layout.item_brand_chef, data) {
    override fun convert(helper: BaseViewHolder, data: BrandItemData?) {
        helper.setText(R.id.tv_chef_name, data?.nick_name)
        // Every read goes through data?., so a null item still reaches each setter and loader,
        // with null values.
        MyApp.appHelper.loadUrlAvatar(helper.getView(R.id.im_chef), data?.usr_pic)
        MyApp.appHelper.loadUrl(helper.getView(R.id.im_chef_icon),data?.auth_icon)

        // 没有角色说明时显示单位
        val jobTitle = data?.unit
        helper.setText(
            R.id.tv_chef_work,
            if (!TextUtils.isEmpty(data?.role_text)) data?.role_text else jobTitle
        )
    }
}
