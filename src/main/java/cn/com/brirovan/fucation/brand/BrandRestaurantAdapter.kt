/*
 * Lists brand items with a follow button that the user can toggle from the row. convert draws the
 * button from the item's follow_status, and a tap calls changeFollowStatus, which uses that same
 * status to choose the unfollow or follow request, signs the parameters and sends the call through
 * ApiTransformer. Only when FollowStatusObserver gets onNext does it rewrite follow_status on the
 * item and redraw the list. The item field is therefore the one state shared by drawing, request
 * choice and the update.
 */
package cn.com.brirovan.fucation.brand

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.BrandItemData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.com.brirovan.subscriber.ApiSubscriber

class BrandRestaurantAdapter(restaurantList: MutableList<BrandItemData>?) :
    BaseQuickAdapter<BrandItemData, BaseViewHolder>(R.layout.item_brand_restaurant,restaurantList) {

    override fun convert(viewHolder: BaseViewHolder, brandData: BrandItemData?) {
        viewHolder.setText(R.id.tv_chef_name,brandData?.nick_name).setText(R.id.tv_chef_work,brandData?.city_name)
        MyApp.appHelper.loadUrlAvatar(viewHolder.getView<ImageView>(R.id.im_chef),brandData?.head_pic)
        MyApp.appHelper.loadUrl(viewHolder.getView<ImageView>(R.id.im_chef_icon),brandData?.auth_icon)
        val tvFollow = viewHolder.getView<TextView>(R.id.tv_follow)
        // A null status counts as "0". "1" and "2" both show the grey followed label, and any
        // other value, such as "3", shows the gold follow label.
        if(brandData?.follow_status?:"0" == "1" || brandData?.follow_status?:"0" == "2"){
            tvFollow.text = "已关注"
            tvFollow.setTextColor(mContext.resources.getColor(R.color.color_CCCCCC))
        }else{
            tvFollow.text = "关注"
            tvFollow.setTextColor(mContext.resources.getColor(R.color.color_C99700))
        }
        // Each rebind replaces the listener, so it always acts on the item now shown in this row.
        tvFollow.setOnClickListener {
            changeFollowStatus(brandData)
        }
    }

    private fun changeFollowStatus(brandData: BrandItemData?) {
        val params = java.util.HashMap<String, String?>()
        // The request names the signed-in user as the follower and this row's uid as the target.
        params["uid"] = MyApp.userInfo.uid
        params["follow_user_id"] = brandData?.uid
        // status "1" or "2" means already following, so unfollow; otherwise follow
        val call = if (brandData?.follow_status?:"0" == "1"|| brandData?.follow_status?:"0" == "2") {
            MyApp.mainApiClient.getApi().unfollowUser(ParamSigner.signParams(params))
        } else {
            MyApp.mainApiClient.getApi().followUser(ParamSigner.signParams(params))
        }
        call.compose(ApiTransformer.apiTransformer())
            .subscribe(FollowStatusObserver(brandData, this, mContext))
    }

    /**
     * Maps the old status to the new one in onNext. "1" or "2" becomes "0", "3" becomes "2", and
     * "0", null or any other value becomes "1". For example, a row at "3" takes the follow branch
     * and ends at "2", which still shows as followed.
     */
    class FollowStatusObserver(
            private val brandData: BrandItemData?,
            private val adapter: BrandRestaurantAdapter,
            context: Context) :
            ApiSubscriber<Any>(context) {
        override fun onNext(t: Any?) {
            val notFollow = "0"
            val followed = "1"
            val bothFollow = "2"

            when(brandData?.follow_status?:"0"){
                "1","2"->{
                    brandData?.follow_status = notFollow
                }
                "3"->{
                    brandData?.follow_status = bothFollow
                }
                else->{
                    brandData?.follow_status = followed
                }
            }
            // Redraws the whole list so convert recolors the button from the new status. The item
            // keeps its old status if onNext is never called.
            adapter.notifyDataSetChanged()
        }

    }


}
