/*
 * Fills each row of a recommended-user list: the nick name goes into a text view, the avatar and
 * auth icon are loaded from their URLs through MyApp.appHelper, and a tap on the row container
 * opens that user's page.
 */
package cn.com.brirovan.fucation.brand

import android.view.View
import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.RecommendUser
import cn.com.brirovan.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BrandRecomChefAdapter (recomChefData: MutableList<RecommendUser>?) :
    BaseQuickAdapter<RecommendUser, BaseViewHolder>(R.layout.item_brand_recom_chef,recomChefData) {

    override fun convert(helper: BaseViewHolder, recommendUser: RecommendUser?) {
        helper.setText(R.id.tv_chef_name,recommendUser?.nick_name)
        MyApp.appHelper.loadUrlAvatar(helper.getView<ImageView>(R.id.im_chef),recommendUser?.usr_pic)
        MyApp.appHelper.loadUrl(helper.getView<ImageView>(R.id.im_chef_icon),recommendUser?.auth_icon)
        // The listener is replaced on every bind, so a recycled row always opens the user it
        // currently shows; a null item passes a null uid.
        helper.getView<View>(R.id.ly_chef).setOnClickListener {
            AppNavigator.openUserPage(recommendUser?.uid,mContext)
        }
    }

}
