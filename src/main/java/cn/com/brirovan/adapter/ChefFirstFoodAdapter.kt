/*
 * Renders a list of CardData items as a timeline of food cards, each topped by a chef header.
 * onBindViewHolder picks one of five header modes for each row from its position and whether its
 * year, month or day strings are filled. It stores that choice in five boolean fields shared by
 * the whole adapter. applyLayoutState then reads those fields to show or hide header views, and
 * bindCardData fills text, images, like state and click handlers. Tapping like writes the new
 * status and count back into the CardData, so a later rebind of that row shows the updated state.
 */
package cn.com.brirovan.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.customview.CircleImageView
import cn.com.brirovan.model.CardData
import cn.com.brirovan.util.DateUtil
import cn.com.brirovan.util.JumpUtil
import cn.com.brirovan.util.LikeCollectHelper

/**
 * A null data list is treated like an empty one by getItemCount, so nothing is bound.
 */
class ChefFirstFoodAdapter(var context: Context, var data: ArrayList<CardData>?) :
        RecyclerView.Adapter<ChefFirstFoodAdapter.MyViewHolder>() {

    /**
     * Exactly one of these flags is set to true on each bind. They are fields rather than locals,
     * so they hold the mode of the last bound row and must be set before applyLayoutState reads
     * them.
     */
    var showTopYm = false
    var showYearMiddle = false
    var showMonthOnly = false
    var showDayMiddle = false
    var showCardOnly = false
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //判断是否需要显示头部时间
        if (position == 0) {
            showTopYm = true
            showYearMiddle = false
            showMonthOnly = false
            showDayMiddle = false
            showCardOnly = false
            // The first row always uses the top year-month header. Its year label is hidden when
            // the first card's publish_time falls in the current year, for example a card
            // published this year shows only the month at the top.
            if (DateUtil.formatYearFromTimestamp(data?.get(0)?.publish_time) == DateUtil.getYearText()) {
                holder?.startYearText?.visibility = View.GONE
            } else {
                holder?.startYearText?.visibility = View.VISIBLE
            }
        } else {
            // The checks run in order: year, then month, then day. If year is empty but month is
            // "05", the row uses month-only mode even when day is also set. A row with all three
            // empty shows only the card.
            if (!data?.get(position)?.year.isNullOrEmpty()) {
                showTopYm = false
                showYearMiddle = true
                showMonthOnly = false
                showDayMiddle = false
                showCardOnly = false
            } else {
                if (!data?.get(position)?.month.isNullOrEmpty()) {
                    showTopYm = false
                    showYearMiddle = false
                    showMonthOnly = true
                    showDayMiddle = false
                    showCardOnly = false
                } else {
                    if (!data?.get(position)?.day.isNullOrEmpty()) {
                        showTopYm = false
                        showYearMiddle = false
                        showMonthOnly = false
                        showDayMiddle = true
                        showCardOnly = false
                    } else {
                        showTopYm = false
                        showYearMiddle = false
                        showMonthOnly = false
                        showDayMiddle = false
                        showCardOnly = true
                    }
                }
            }
        }

        // This call must come after the flag assignments above, because applyLayoutState reads
        // only the flags and not the data.
        applyLayoutState(holder)
        //赋值
        bindCardData(holder, data?.get(position))
    }

    //处理样式显示
    fun applyLayoutState(holder: MyViewHolder?) {
        // Both outer blocks are reset to visible first because holders are recycled. A holder last
        // used for a card-only row would otherwise keep them hidden.
        holder?.allHeaderLayout?.visibility = View.VISIBLE
        holder?.dayLayout?.visibility = View.VISIBLE

        if (showTopYm) {
            //显示头部年月
            holder?.ymTopLayout?.visibility = View.VISIBLE
            holder?.ymMiddleLayout?.visibility = View.GONE
            holder?.monthText?.visibility = View.GONE
            holder?.lineOneLayout?.visibility = View.GONE
            holder?.noYmLayout?.visibility = View.GONE
        }

        if (showYearMiddle) {
            //显示年月
            holder?.ymTopLayout?.visibility = View.GONE
            holder?.ymMiddleLayout?.visibility = View.VISIBLE
            holder?.monthText?.visibility = View.GONE
            holder?.lineOneLayout?.visibility = View.GONE
            holder?.noYmLayout?.visibility = View.GONE
        }

        if (showMonthOnly) {
            //显示月
            holder?.ymTopLayout?.visibility = View.GONE
            holder?.ymMiddleLayout?.visibility = View.GONE
            holder?.monthText?.visibility = View.VISIBLE
            holder?.lineOneLayout?.visibility = View.GONE
            holder?.noYmLayout?.visibility = View.GONE
        }

        if (showDayMiddle) {
            //显示天
            holder?.ymTopLayout?.visibility = View.GONE
            holder?.ymMiddleLayout?.visibility = View.GONE
            holder?.monthText?.visibility = View.GONE
            holder?.lineOneLayout?.visibility = View.VISIBLE
            // Day mode shows the divider line and the no-year-month block, and hides every year
            // and month label.
            holder?.noYmLayout?.visibility = View.VISIBLE
        }

        if (showCardOnly) {
            //只显示卡片
            holder?.allHeaderLayout?.visibility = View.GONE
            holder?.dayLayout?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    //数据赋值
    fun bindCardData(holder: MyViewHolder?, cardData: CardData?) {
        // The top and middle year and month labels are all filled whatever the mode; the
        // visibility set in applyLayoutState decides which of them the user sees.
        holder?.startYearText?.text = cardData?.year
        holder?.yearText?.text = cardData?.year
        holder?.startYmonthText?.text = cardData?.month
        holder?.ymonthText?.text = cardData?.month
        holder?.monthText?.text = cardData?.month
        holder?.dayText?.text = cardData?.day
        holder?.foodNameText?.text = cardData?.title
        holder?.foodCuisineText?.text = cardData?.food_cuisine
        holder?.foodCollectCountText?.text = cardData?.food_like
        MyApp.appHelper.loadUrlRoundedCorners(holder?.foodImage, cardData?.pic, 8f)
        // A like_status of "0" gives the unfocused icon and a grey count. Any other value,
        // including null, gives the focused icon and a red count.
        holder?.foodCollectImage?.setImageResource(if (cardData?.like_status.equals("0")) R.mipmap.cuisine_detial_unfocus else R.mipmap.cuisine_detial_focus)
        holder?.foodCollectCountText?.setTextColor(
                if (cardData?.like_status.equals("0"))
                    ContextCompat.getColor(context, R.color.colorff9b9b9b)
                else
                    ContextCompat.getColor(context, R.color.colorffff1e1e)
        )
        // The play overlay appears only when the card has a non-empty video_url.
        holder?.foodPlayImage?.visibility = if (cardData?.video_url.isNullOrEmpty()) View.GONE else View.VISIBLE

        //点赞
        holder?.foodCollectLayout?.setOnClickListener {
            // toggleLike returns a string that is split on "-". The fifth argument tells it
            // whether food_like is an empty string.
            val collect = LikeCollectHelper.toggleLike(
                    context as Activity, "1", cardData?.id, cardData?.like_status, cardData?.food_like.equals(""), holder.foodCollectImage, holder.foodCollectCountText).split("-")
            // The result is written back only when it splits into at least two parts: the first
            // part becomes the new like_status and the second the new count, so a rebind shows the
            // toggled state.
            if (collect.size > 1) {
                cardData?.like_status = collect[0]
                cardData?.food_like = collect[1]
            }
        }
        //菜肴详情页
        holder?.itemLayout?.setOnClickListener { JumpUtil.toFoodDetail(cardData?.id, context) }
        //名厨信息
        MyApp.appHelper.loadUrl(holder?.headerImage, cardData?.user_info?.head_pic)
        MyApp.appHelper.loadUrl(holder?.headerIcon, cardData?.user_info?.auth_icon)
        holder?.headerNameText?.text = cardData?.user_info?.nick_name
        holder?.headerInfoText?.text = cardData?.user_info?.unit_duty
        holder?.headerInclude?.setOnClickListener {
            // The user's uid is converted to a string and passed with an empty third argument.
            JumpUtil.toUserPage(cardData?.user_info?.uid.toString(), context, "")
        }
        // When the chef has members, a horizontal list is shown. A new layout manager and
        // FicAdapter are built on every bind, because a recycled holder may have held another
        // chef's members. Otherwise the list is hidden.
        if (!cardData?.user_info?.members.isNullOrEmpty()) {
            holder?.headerFicRecycler?.visibility = View.VISIBLE
            holder?.headerFicRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder?.headerFicRecycler?.adapter = FicAdapter(cardData?.user_info?.members, context, true)
        } else {
            holder?.headerFicRecycler?.visibility = View.GONE
        }

    }

    //加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.chef_first_item, parent, false)
        return MyViewHolder(v)
    }

    //动态返回数据条数
    override fun getItemCount(): Int {
        // Returns 0 when data is null or empty; otherwise returns its size.
        return if (data.isNullOrEmpty()) 0 else data!!.size
    }


    /**
     * Every view is looked up once when the holder is created. Because the fields are non-null,
     * each id must exist in chef_first_item or the views it includes, or creating the holder
     * throws.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val allHeaderLayout: LinearLayout = itemView.findViewById(R.id.chef_first_item_all_header)
        val ymTopLayout: LinearLayout = itemView.findViewById(R.id.chef_first_item_ym_top_ll)
        val startYearText: TextView = itemView.findViewById(R.id.chef_first_item_start_year_tv)
        val startYmonthText: TextView = itemView.findViewById(R.id.chef_first_item_start_ymonth_tv)
        val ymMiddleLayout: LinearLayout = itemView.findViewById(R.id.chef_first_item_ym_middle_ll)
        val yearText: TextView = itemView.findViewById(R.id.chef_first_item_year_tv)
        val ymonthText: TextView = itemView.findViewById(R.id.chef_first_item_ymonth_tv)
        val monthText: TextView = itemView.findViewById(R.id.chef_first_item_month_tv)
        val noYmLayout: LinearLayout = itemView.findViewById(R.id.chef_first_item_no_ym)
        val dayLayout: RelativeLayout = itemView.findViewById(R.id.chef_first_item_day_rl)
        val lineOneLayout: LinearLayout = itemView.findViewById(R.id.chef_first_item_line_one_ll)
        val dayText: TextView = itemView.findViewById(R.id.chef_first_item_day_tx)
        val foodNameText: TextView = itemView.findViewById(R.id.chef_first_item_food_name_tv)
        val foodImage: ImageView = itemView.findViewById(R.id.chef_first_item_img)
        val foodCuisineText: TextView = itemView.findViewById(R.id.chef_first_item_cuisine_tv)
        val foodCollectImage: ImageView = itemView.findViewById(R.id.chef_first_item_collect_img)
        val foodCollectCountText: TextView = itemView.findViewById(R.id.chef_first_item_count_tv)
        val foodPlayImage: ImageView = itemView.findViewById(R.id.chef_first_item_img_play)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.chef_first_item)
        val foodCollectLayout: LinearLayout = itemView.findViewById(R.id.chef_first_zan)
        //名厨信息
        val headerNameText: TextView = itemView.findViewById(R.id.header_54_name_tv)
        /**
         * The header_54 ids belong to the chef header block. A click on that block opens the
         * chef's user page.
         */
        val headerFicRecycler: RecyclerView = itemView.findViewById(R.id.header_54_fic_recycler)
        val headerInfoText: TextView = itemView.findViewById(R.id.header_54_info_tv)
        val headerImage: ImageView = itemView.findViewById(R.id.header_54_header_img)
        val headerIcon: CircleImageView = itemView.findViewById(R.id.header_54_icon_img)
        val headerInclude: RelativeLayout = itemView.findViewById(R.id.chef_first_item_header_include)
    }
}
