/*
 * Shows a list of home-page activity entries in a RecyclerView. Each row has an image and a status
 * tag, and entries with template type 1 also get an info block with title, remaining time, tip and
 * join label. onCreateViewHolder inflates a row, sets its image height and wires a throttled click
 * that first sends an analytics event and then navigates through JumpUtil. onBindViewHolder reads
 * the entry at the given position and styles the views from its join_color, status_color and type
 * fields. Binding and click handlers share dataList, and all clicks share one activityMap.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.homePageV3P.HomeV3P1
import cn.com.brirovan.util.AnalyticsTracker
import cn.com.brirovan.util.JumpUtil
import com.android.emojetextview.EmojiFormatter
import com.jakewharton.rxbinding.view.RxView
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class HomeV3P1RVAdapter(var dataList: ArrayList<HomeV3P1.HomeV3P1ListData>, val context: Context) : RecyclerView.Adapter<HomeV3P1RVAdapter.HomeV3P1RVViewHolder>() {

    /**
     * Image height is (screen width minus 24dp in pixels) times 0.53, truncated; with a 1080px
     * screen and 72px for 24dp that is 1008 × 0.53 = 534.24, so 534. It is computed once, when the
     * adapter is built.
     */
    private var heightImg = ((MyApp.getInstance().getScreenWidth() - MyApp.dpToPx(24)) * 0.53).toInt()

    /**
     * Looks up each child view once per inflated row, so binding a recycled row does not search
     * the view tree again.
     */
    class HomeV3P1RVViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val homev3piItemImg = itemView.findViewById<ImageView>(R.id.homev3pi_item_img)
        val homev3piItemTag = itemView.findViewById<TextView>(R.id.homev3pi_item_tag)
        val homev3piItemInfo = itemView.findViewById<View>(R.id.homev3pi_item_info)
        val homev3piItemTitle = itemView.findViewById<TextView>(R.id.homev3pi_item_title)
        val homev3piItemTitleIcon = itemView.findViewById<ImageView>(R.id.homev3pi_item_title_icon)
        val homev3piItemTip = itemView.findViewById<TextView>(R.id.homev3pi_item_tip)
        val homev3piItemTime = itemView.findViewById<TextView>(R.id.homev3pi_item_time)
        val homev3piItemJoin = itemView.findViewById<TextView>(R.id.homev3pi_item_join)
    }

    /**
     * The same map instance is reused by every click, with its three keys overwritten each time
     * before it is handed to the tracker.
     */
    private var activityMap: HashMap<String, String?> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeV3P1RVViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_v3p1_itemview, parent, false)
        val holder = HomeV3P1RVViewHolder(view)
        holder.homev3piItemImg.layoutParams.height = heightImg
        // clicks within one second of the previous one are ignored
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // Any exception while building or sending the analytics event is swallowed, so the
            // navigation below still runs.
            try {
                activityMap?.let {
                    it["home_atc_id"] = dataList[holder.adapterPosition]?.activity_id
                    it["home_atc_typename"] = dataList[holder.adapterPosition]?.title
                    it["home_atc_title"] = dataList[holder.adapterPosition]?.title
                    Send2Sensors(it, "homeActHtml")
                }
            } catch (e: Exception) {
            }
            // The position is checked before reading the list, so a click on a row that has no
            // adapter position does not navigate.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) JumpUtil.jump(dataList[holder.adapterPosition]?.des, dataList[holder.adapterPosition]?.skuid, dataList[holder.adapterPosition]?.link,context)
        }
        return holder
    }

    override fun onBindViewHolder(holder: HomeV3P1RVViewHolder, position: Int) {

        //标签
        holder.homev3piItemTag.text = dataList[position]?.status_name
        MyApp.appHelper.loadUrl(holder.homev3piItemImg, dataList[position]?.pic)
        // Only template_type 1 shows the info block. Rows are recycled, so the else branch must
        // hide it again or a previous entry's details would stay visible.
        if (dataList[position]?.template_type == 1) {
            holder.homev3piItemInfo.visibility = View.VISIBLE
            holder.homev3piItemTitle.text = EmojiFormatter.prependLabel(dataList[position]?.type_name, dataList[position]?.title, context)
            holder.homev3piItemTime.text = dataList[position]?.remaining_time
            holder.homev3piItemJoin.text = dataList[position]?.join_text
            // join_color 1 gives gold text on the join shape, 0 gives white text on the joined
            // shape, and any other value hides the label.
            if (dataList[position].join_color == 1) {
                holder.homev3piItemJoin.visibility = View.VISIBLE
                holder.homev3piItemJoin.background = ContextCompat.getDrawable(context, R.drawable.home_v3p1_join_shape)
                holder.homev3piItemJoin.setTextColor(Color.parseColor("#ad8748"))
            } else if (dataList[position].join_color == 0) {
                holder.homev3piItemJoin.visibility = View.VISIBLE
                holder.homev3piItemJoin.background = ContextCompat.getDrawable(context, R.drawable.home_v3p1_joined_shape)
                holder.homev3piItemJoin.setTextColor(Color.WHITE)
            } else {
                //不显示
                holder.homev3piItemJoin.visibility = View.GONE
            }
            // status_color 1 gives the tag the colored rounded background, and any other value
            // gives the gray one.
            if (dataList[position].status_color == 1) {
                holder.homev3piItemTag.background = ContextCompat.getDrawable(context, R.drawable.home_v3p1_3round_shape)
            } else {
                holder.homev3piItemTag.background = ContextCompat.getDrawable(context, R.drawable.home_v3p1_3round_shape_gray)
            }
            val type = dataList[position].type
            // Only a type of exactly "live" selects tips0; null, empty or any other string falls
            // to tips1.
            if (TextUtils.isEmpty(type) || type != "live") {
                holder.homev3piItemTip.text = context.getText(R.string.home_v3p1_time_tips1)
            } else {
                holder.homev3piItemTip.text = context.getText(R.string.home_v3p1_time_tips0)
            }
        } else {
            holder.homev3piItemInfo.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Passes the parameter map and the event name to the shared AnalyticsTracker instance.
     */
    private fun Send2Sensors(params: HashMap<String, String?>, clicksTitle: String) {
        AnalyticsTracker.getInstance().track(params, clicksTitle)
    }

}
