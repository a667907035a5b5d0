/*
 * Shows a list of CuisineFood items as recycler rows with author, title, like count, image and a
 * play badge, and handles taps that open a detail screen or toggle collect state.
 * onCreateViewHolder inflates each row, FoodViewHolder looks up its child views once, and
 * onBindViewHolder fills them for each position. A collect tap writes the returned status and
 * count back into the list item, so a later rebind shows the new state. The type string decides
 * whether the collect control is visible.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.CuisineFood
import cn.com.brirovan.util.JumpUtil
import cn.com.brirovan.util.LikeCollectHelper

/**
 * mContent must be an Activity whenever the collect control can be tapped, because the click
 * handler casts it.
 */
class CuisineDetailAdapter(var mContent: Context, var mFoodData: List<CuisineFood>?,
type: String) : RecyclerView.Adapter<CuisineDetailAdapter.FoodViewHolder>() {
    /**
     * Only "0" hides the collect control; any other value shows it.
     */
    private var mType = ""

    init {
        mType = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {
        val view: View = LayoutInflater.from(mContent).inflate(R.layout.cuidetial_food_item, parent, false)
        return FoodViewHolder(view)
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int = mFoodData?.size ?: 0


    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        if (mType == "0") {
            // INVISIBLE keeps the control's space in the row, so the layout does not shift between
            // the two types.
            holder.foodCollect.visibility = View.INVISIBLE
        } else {
            holder.foodCollect.visibility = View.VISIBLE
        }

        holder.foodName.text = mFoodData?.get(position)?.nick_name
        holder.foodTitle.text = mFoodData?.get(position)?.title
        holder.foodFocusCount.text = mFoodData?.get(position)?.food_like + ""
        // Only the exact status "0" gives the grey count and unfocus icon; any other value,
        // including null, gives red and the focus icon.
        if (mFoodData?.get(position)?.like_status == "0") {
            holder.foodFocusCount.setTextColor(ContextCompat.getColor(mContent, R.color.colorff9b9b9b))
        } else {
            holder.foodFocusCount.setTextColor(ContextCompat.getColor(mContent, R.color.colorffff1e1e))
        }
        holder
            .foodFocus.setImageResource(if (mFoodData?.get(position)?.like_status == "0") R.mipmap.cuisine_detial_unfocus else R.mipmap.cuisine_detial_focus)
        MyApp.appHelper.loadUrl(holder.foodImg, mFoodData?.get(position)?.pic)

        //有视频地址展示播放按钮
        holder.foodPlayBtn.visibility = if (mFoodData?.get(position)?.video_url.isNullOrEmpty()) View.GONE else View
            .VISIBLE

        //点击跳转到食物详情
        holder.foodDetailView.setOnClickListener {
            JumpUtil.openFoodDetail(mFoodData?.get(position)?.id, mContent, "")
        }

        holder.foodCollect.setOnClickListener {
            // The helper receives the current status, the count as text and both views, and
            // returns a string that is split below.
            val collect = LikeCollectHelper.toggleCollect(mContent as Activity, "1",
                mFoodData?.get(position)?.id, mFoodData?.get(position)?.like_status,
                mFoodData?.get
                (position)?.food_like + "", holder.foodFocus, holder.foodFocusCount)

            //结果为 like_status-food_like
            val parts: List<String> = collect.split("-")
            // With fewer than two parts the item stays unchanged. For "1-12", like_status becomes
            // "1" and food_like "12", and any further parts are ignored.
            if (parts.size > 1) {
                mFoodData?.get(position)?.like_status = parts[0]
                mFoodData?.get(position)?.food_like = parts[1]
            }
        }
    }

    /**
     * Each holder finds its views once and reuses them for every position it is bound to.
     */
    inner class FoodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val foodImg: ImageView = itemView.findViewById(R.id.cuisineDetail_food_img)
        val foodName: TextView = itemView.findViewById(R.id.cuisineDetail_food_name_tx)
        val foodTitle: TextView = itemView.findViewById(R.id.cuisineDetail_food_title_tx)
        val foodFocus: ImageView = itemView.findViewById(R.id.cuisineDetail_food_focus_btn)
        val foodFocusCount: TextView = itemView.findViewById(R.id.cuisineDetail_food_focus_count_tx)
        val foodDetailView: LinearLayout = itemView.findViewById(R.id.cuisine_detail_ll)
        val foodCollect: LinearLayout = itemView.findViewById(R.id.cuisineDetail_collect)
        val foodPlayBtn: ImageView = itemView.findViewById(R.id.cuisineDetail_food_play)
    }

}
