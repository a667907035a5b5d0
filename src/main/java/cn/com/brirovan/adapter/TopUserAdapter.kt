/*
 * Shows a ranked list of HomeTopUserData rows with a rank number, avatar, optional pendant and
 * authentication icon, name, duty and unit. A null list is treated as empty. Tapping a row passes
 * the item's des, skuid and link to AppNavigator.handleRoute, then records a homePageTopUser
 * tracking event with the user's skuid, nickname and position. Rank numbers and badges come from
 * position alone, so the list order is the ranking.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.homePageV3P.HomeTopUserData
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi

class TopUserAdapter(var mContext: Context, var userList: List<HomeTopUserData>?) :
    RecyclerView.Adapter<TopUserAdapter.TopUserViewHolder>() {

    /**
     * indexDefaultBackground is taken once, when the holder is created from the freshly inflated
     * layout and before any bind changes it. That lets rows past the third get it back after the
     * holder was used for a top-three row.
     */
    class TopUserViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        var indexView: TextView = item.findViewById(R.id.top_list_item_tv_index)
        var headerImage: ImageView = item.findViewById(R.id.top_list_item_img_header)
        var pendantImage: ImageView = item.findViewById(R.id.iv_pendant)
        var authIcon: ImageView = item.findViewById(R.id.top_list_item_img_icon)
        var nameView: TextView = item.findViewById(R.id.top_list_item_tv_name)
        var dutyView: TextView = item.findViewById(R.id.top_list_item_tv_role)
        var unitView: TextView = item.findViewById(R.id.top_list_item_tv_company)
        var parentLayout: ConstraintLayout = item.findViewById(R.id.top_list_parent)
        var indexDefaultBackground: Drawable? = indexView.background
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return if (userList == null) {
            0
        } else {
            userList!!.size

        }
    }

    override fun onBindViewHolder(viewholder: TopUserViewHolder, position: Int) {
        // When the list or the item at this position is null, the block is skipped and the image
        // and text views are not rewritten.
        userList?.get(position)?.let {
            MyApp.appHelper.loadUrlOnly(viewholder.headerImage, it.pic)
            // The pendant and the auth icon are each hidden when their URL is null or empty, and
            // otherwise shown and loaded.
            if (it.avatar_pendant.isNullOrEmpty()) {
                viewholder.pendantImage.visibility = View.GONE
            } else {
                viewholder.pendantImage.visibility = View.VISIBLE
                MyApp.appHelper.loadBitmapUrl(viewholder.pendantImage, it.avatar_pendant)
            }
            if (it.auth_icon.isNullOrEmpty()) {
                viewholder.authIcon.visibility = View.GONE
            } else {
                viewholder.authIcon.visibility = View.VISIBLE
                MyApp.appHelper.loadBitmapUrl(viewholder.authIcon, it.auth_icon)
            }
            viewholder.nameView.text = it.nick_name
            viewholder.dutyView.text = it.duty
            viewholder.unitView.text = it.unit
        }
        // The click handler reads userList when the row is tapped, using the position captured at
        // bind time.
        viewholder.parentLayout.setOnClickListener {

            AppNavigator.handleRoute(
                userList?.get(position)?.des,
                userList?.get(position)?.skuid,
                userList?.get(position)?.link,
                mContext
            )
            val mMap = HashMap<String, String>()
            mMap["home_user_id"] = userList?.get(position)?.skuid!!
            mMap["home_nickname"] = userList?.get(position)?.nick_name!!
            // Position is zero-based while the displayed rank is position + 1, e.g. the third row
            // is tracked as "2" and labelled "3".
            mMap["home_card_position"] = position.toString()
            ShareApi.getInstance().trackEvent(mMap, "homePageTopUser")
        }

        viewholder.indexView.text = "${position + 1}";
        // Only the first three rows get a coloured badge; other rows get back the background the
        // layout gave the view.
        when (position) {
            0 -> viewholder.indexView.background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_1_c99700)
            1 -> viewholder.indexView.background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_1_b8b9bc)
            2 -> viewholder.indexView.background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_1_d19160)
            else -> viewholder.indexView.background = viewholder.indexDefaultBackground

        }


    }


    /**
     * Every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUserViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.new_home_item_top_list_item, parent, false)
        return TopUserViewHolder(view)
    }


}
