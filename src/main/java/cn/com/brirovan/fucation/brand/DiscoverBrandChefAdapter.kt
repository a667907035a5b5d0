/*
 * Binds each recommended user row. It fills the nickname text, loads the avatar and the auth icon
 * from their URLs through MyApp.appHelper, and opens the user's page for that row's uid when the
 * ly_chef container is tapped.
 */
package cn.com.brirovan.fucation.brand

import android.view.View
import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.community.bean.RecommendedUserListBean
import cn.com.brirovan.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DiscoverBrandChefAdapter(list: List<RecommendedUserListBean>?) :
    BaseQuickAdapter<RecommendedUserListBean, BaseViewHolder>(R.layout.item_brand_recom_chef,
        list) {

    override fun convert(helper: BaseViewHolder, item: RecommendedUserListBean?) {
        helper.setText(R.id.tv_chef_name, item?.nick_name)
        MyApp.appHelper
            .loadUrlAvatar(helper.getView<ImageView>(R.id.im_chef), item?.headpic)
        MyApp.appHelper
            .loadUrl(helper.getView<ImageView>(R.id.im_chef_icon), item?.auth_icon)
        // A new click listener is set on each bind, so a recycled row opens the uid of the item it
        // is currently showing.
        helper.getView<View>(R.id.ly_chef).setOnClickListener {
            AppNavigator.openUserPage(item?.uid, mContext)
        }
    }
}
