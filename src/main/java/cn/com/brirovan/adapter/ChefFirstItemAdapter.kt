/*
 * A RecyclerView adapter that lists CardData food posts. Each row has a date header, a food
 * picture with a collect toggle, and an author header. onBindViewHolder first picks one date mode
 * for the row and stores it in the adapter's mode flags. applyVisibility then reads those flags to
 * show or hide the date views, and bindCard fills the texts, images and click listeners. The flags
 * are shared by the whole adapter, so applyVisibility has to run straight after the flags are set
 * for the same holder, before another row is bound.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.customview.CircleImageView
import cn.com.brirovan.model.CardData
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CollectHelper
import cn.com.brirovan.util.DateUtil

/**
 * Rows come from cards, and context is used for inflating, colors and navigation. The collect
 * click handler casts context to Activity, so it must be an Activity for that click to work.
 */
class ChefFirstItemAdapter(
    var context: Context,
    var cards: ArrayList<CardData>?

) : RecyclerView.Adapter<ChefFirstItemAdapter.ChefFirstItemHolder>() {
    /**
     * firstItem and the four mode flags below are scratch state for the row being bound. After
     * each onBindViewHolder exactly one of the five is true.
     */
    var firstItem: Boolean = false

    var yearMode: Boolean = false
    var monthMode: Boolean = false
    var dayMode: Boolean = false
    var noDateMode: Boolean = false

    /**
     * A null cards list counts as empty, so it shows zero rows.
     */
    override fun getItemCount(): Int {
        return cards?.size?: 0
    }

    override fun onBindViewHolder(holder: ChefFirstItemHolder, position: Int) {

        // Position 0 always uses the top date layout, whatever its year, month or day fields hold.
        if (position == 0) {
            firstItem = true
            yearMode = false
            monthMode = false
            dayMode = false
            noDateMode = false


            // The first card's publish year is compared with the current year text. When the first
            // card was published this year, the start year is hidden and only the start month is
            // left in the top layout.
            if (DateUtil.formatYearFromTimestamp(cards?.get(0)?.publish_time) ==
                    DateUtil.getYearText()
            ) {
                holder.startYearText.visibility = View.GONE
            } else {
                holder.startYearText.visibility = View.VISIBLE
            }


        } else {

            // The row's fields are checked in the order year, month, day. A card whose year and
            // month are both non-empty gets yearMode. A card with none of the three gets
            // noDateMode, which hides the whole date header.
            if (!cards?.get(position)?.year.isNullOrEmpty()) {
                firstItem = false
                yearMode = true
                monthMode = false
                dayMode = false
                noDateMode = false
            } else if (!cards?.get(position)?.month.isNullOrEmpty()) {
                firstItem = false
                yearMode = false
                monthMode = true
                dayMode = false
                noDateMode = false
            } else if (!cards?.get(position)?.day.isNullOrEmpty()) {
                firstItem = false
                yearMode = false
                monthMode = false
                dayMode = true
                noDateMode = false
            } else {
                firstItem = false
                yearMode = false
                monthMode = false
                dayMode = false
                noDateMode = true
            }
        }

        // This must run before another bind changes the shared flags. bindCard does not depend on
        // the flags and can run in either order.
        applyVisibility(holder)

        bindCard(holder, cards?.get(position))

    }

    /**
     * allHeader and dayLayout are set visible first because a recycled holder may still have them
     * hidden from an earlier noDateMode row. If neither flag is set, every other view keeps
     * whatever visibility it had before.
     */
    fun applyVisibility(holder: ChefFirstItemHolder?) {

        holder?.allHeader?.visibility = View.VISIBLE
        holder?.dayLayout?.visibility = View.VISIBLE

        if (firstItem) {
            holder?.ymTopLayout?.visibility = View.VISIBLE
            holder?.ymMiddleLayout?.visibility = View.GONE
            holder?.monthText?.visibility = View.GONE
            holder?.lineOneLayout?.visibility = View.GONE
            holder?.noYmLayout?.visibility = View.GONE
        }
        if (yearMode) {
            holder?.ymTopLayout?.visibility = View.GONE
            holder?.ymMiddleLayout?.visibility = View.VISIBLE
            holder?.monthText?.visibility = View.GONE
            holder?.lineOneLayout?.visibility = View.GONE
            holder?.noYmLayout?.visibility = View.GONE
        }
        if (monthMode) {
            holder?.ymTopLayout?.visibility = View.GONE
            holder?.ymMiddleLayout?.visibility = View.GONE
            holder?.monthText?.visibility = View.VISIBLE
            holder?.lineOneLayout?.visibility = View.GONE
            holder?.noYmLayout?.visibility = View.GONE
        }
        // Day mode is the only mode that shows both the line layout and the no-year-month layout.
        if (dayMode) {
            holder?.ymTopLayout?.visibility = View.GONE
            holder?.ymMiddleLayout?.visibility = View.GONE
            holder?.monthText?.visibility = View.GONE
            holder?.lineOneLayout?.visibility = View.VISIBLE
            holder?.noYmLayout?.visibility = View.VISIBLE
        }
        // No-date mode only hides the two outer containers. The inner date views are left as they
        // were.
        if (noDateMode) {
            holder?.allHeader?.visibility = View.GONE
            holder?.dayLayout?.visibility = View.GONE
        }
    }

    /**
     * Fills the row from data. If data is null, every text is set to null and the collect icon
     * falls to the focused branch.
     */
    fun bindCard(holder: ChefFirstItemHolder?, data: CardData?) {

        //年月日
        holder?.startYearText?.text = data?.year
        holder?.yearText?.text = data?.year
        holder?.startYMonthText?.text = data?.month
        holder?.yMonthText?.text = data?.month
        holder?.monthText?.text = data?.month
        holder?.dayText?.text = data?.day

        //名字，菜名，图片
        holder?.foodNameText?.text = data?.title
        holder?.cuisineText?.text = data?.food_cuisine
        holder?.countText?.text = data?.food_like
        MyApp.appHelper.loadUrlRoundedCorners(holder?.foodImage, data?.pic, 8f)
        // A like_status of "0" means not collected and gives the unfocus icon and a grey count.
        // Any other value, including null, gives the focus icon and a red count.
        holder?.collectImage?.setImageResource(
            if (data?.like_status == "0") R.mipmap.cuisine_detial_unfocus
            else R.mipmap.cuisine_detial_focus
        )

        holder?.countText?.setTextColor(
            (ContextCompat.getColor(
                context,
                if (data?.like_status == "0") R.color.color_9B9B9B
                else R.color.color_FF1E1E
            ))
        )

        // The play marker shows only when the card has a non-empty video_url.
        if (!data?.video_url.isNullOrEmpty()) {
            holder?.playImage?.visibility = View.VISIBLE
        } else {
            holder?.playImage?.visibility = View.GONE
        }

        // The toggle returns a string that is split on "-". With at least two parts, the first
        // part becomes like_status and the second becomes food_like. For example, "1-13" stores
        // "1" and "13", so the next bind of this row shows the new state. A missing food_like is
        // passed as the text "null".
        holder?.zanLayout?.setOnClickListener { view ->
            val coll = CollectHelper.toggleCollectWithAnimation(
                context as Activity,
                "1",
                data?.id,
                data?.like_status,
                data?.food_like.toString(),
                holder?.collectImage,
                holder?.countText
            ).split("-")
            if (coll.size > 1) {
                data?.like_status = coll[0]
                data?.food_like = coll[1]
            }
        }

        // A tap anywhere on the row opens the food detail for this card's id.
        holder?.itemLayout?.setOnClickListener { view ->
            AppNavigator.openFoodDetail(
                data?.id, context
            )
        }


        //头部
        MyApp.appHelper.loadUrlAvatar(holder?.headerImage, data?.user_info?.head_pic)
        MyApp.appHelper.loadUrlAvatar(holder?.headerIconImage, data?.user_info?.auth_icon)
        holder?.headerNameText?.text = data?.user_info?.nick_name
        holder?.headerInfoText?.text = data?.user_info?.unit_duty

        // The uid is turned into a string, so a missing uid is passed as "null". The referrer is
        // always empty.
        holder?.headerInclude?.setOnClickListener {
            AppNavigator.openUserPageWithReferrer(data?.user_info?.uid.toString(), context, "")
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ChefFirstItemAdapter.ChefFirstItemHolder {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.chef_first_item, parent, false
        );
        return ChefFirstItemHolder(inflate);
    }

    /**
     * Looks up every view once when the holder is created. bindCard and applyVisibility then reuse
     * these references on every rebind.
     */
    inner class ChefFirstItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //全部头部
        val allHeader: LinearLayout
        //月，年view组
        val ymTopLayout: LinearLayout

        //开始时间年
        val startYearText: TextView

        //开始时间月
        val startYMonthText: TextView

        //月，年view组
        val ymMiddleLayout: LinearLayout
        //不变时间的年
        val yearText: TextView
        //不变时间的月
        val yMonthText: TextView
        //有年月
        val monthText: TextView
        //无年月
        val noYmLayout: LinearLayout
        //有日
        val dayLayout: RelativeLayout
        //回顾顶部显示
        val lineOneLayout: LinearLayout
        //日期
        val dayText: TextView
        //美食名称
        val foodNameText: TextView
        //美食图片
        val foodImage: ImageView

        //菜名片区
        val cuisineText: TextView
        //收藏
        val collectImage: ImageView
        //收藏数量
        val countText: TextView
        //播放标记view
        val playImage: ImageView

        //点击区域
        val itemLayout: RelativeLayout

        //收藏区域
        val zanLayout: LinearLayout


        //头部名字
        val headerNameText: TextView
        //头部名字下方文字
        val headerInfoText: TextView
        //头部头像
        val headerImage: ImageView
        //头部标记
        val headerIconImage: CircleImageView
        //头部区域
        val headerInclude: RelativeLayout

        /**
         * The layout chef_first_item must contain all of these ids. The header views use a
         * header_54 prefix, not the row's own chef_first_item prefix.
         */
        init {
            allHeader = itemView.findViewById(R.id.chef_first_item_all_header)

            ymTopLayout = itemView.findViewById(R.id.chef_first_item_ym_top_ll)
            startYearText = itemView.findViewById(
                R.id.chef_first_item_start_year_tv
            )
            startYMonthText = itemView.findViewById(
                R.id.chef_first_item_start_ymonth_tv
            )

            ymMiddleLayout = itemView.findViewById(R.id.chef_first_item_ym_middle_ll)
            yearText = itemView.findViewById(R.id.chef_first_item_year_tv)
            yMonthText = itemView.findViewById(R.id.chef_first_item_ymonth_tv)
            monthText = itemView.findViewById(R.id.chef_first_item_month_tv)

            noYmLayout = itemView.findViewById(R.id.chef_first_item_no_ym)
            dayLayout = itemView.findViewById(R.id.chef_first_item_day_rl)
            lineOneLayout = itemView.findViewById(R.id.chef_first_item_line_one_ll)

            dayText = itemView.findViewById(R.id.chef_first_item_day_tx)
            foodNameText = itemView.findViewById(R.id.chef_first_item_food_name_tv)
            foodImage = itemView.findViewById(R.id.chef_first_item_img)

            cuisineText = itemView.findViewById(R.id.chef_first_item_cuisine_tv)
            collectImage = itemView.findViewById(R.id.chef_first_item_collect_img)
            countText = itemView.findViewById(R.id.chef_first_item_count_tv)

            playImage = itemView.findViewById(R.id.chef_first_item_img_play)

            itemLayout = itemView.findViewById(R.id.chef_first_item)
            zanLayout = itemView.findViewById(R.id.chef_first_zan)


            headerNameText = itemView.findViewById(R.id.header_54_name_tv)
            headerInfoText = itemView.findViewById(R.id.header_54_info_tv)
            headerImage = itemView.findViewById(R.id.header_54_header_img)
            headerIconImage = itemView.findViewById(R.id.header_54_icon_img)
            headerInclude = itemView.findViewById(R.id.chef_first_item_header_include)

        }

    }

}
