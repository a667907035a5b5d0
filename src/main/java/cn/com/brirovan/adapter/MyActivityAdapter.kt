/*
 * Binds a list of MyActivityModel items into RecyclerView rows. Each row shows an image, a status
 * badge, a title with a type label in front, and three tooltip texts, coloured from hex strings in
 * the model. onCreateViewHolder inflates each row and attaches a throttled click handler. At click
 * time, that handler reads the row's current model and passes its des, skuid and link to
 * AppNavigator.handleRoute. The models list may be null, which shows as an empty list. It is a
 * public var, read both when binding and when clicking.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.MyActivityModel
import cn.com.brirovan.util.AppNavigator

import com.android.emojetextview.EmojiFormatter
import com.jakewharton.rxbinding.view.RxView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MyActivityAdapter(var models: ArrayList<MyActivityModel>?,
                        val context: Context) :
        RecyclerView.Adapter<MyActivityAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return models?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = models?.get(position)

        holder.status.text = item?.status_name
        // Holders are recycled, so visibility is reset here. Without this, a badge hidden for an
        // earlier row would stay hidden.
        holder.status.visibility = View.VISIBLE
        // A status_color of -1 shows the badge only for type "live". Any other -1 item hides the
        // badge.
        if (item?.status_color == -1) {
            if (item.type == "live") {
                holder.status.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_2_2_1ed760_topleft_bottomright)
            } else {
                holder.status.visibility = View.GONE
            }
        } else if (item?.status_color == 1) {
            holder.status.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_2_2_c99700_topleft_bottomright)
        } else {
            holder.status.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_2_2_ccc_topleft_bottomright)
        }
        MyApp.appHelper.loadUrlCore(holder.image, item?.pic)

        holder.title.text = EmojiFormatter.prependLabel(item?.type_name,item?.title,context)
        holder.tooltip.text = item?.tooltip
        // A null or empty tooltip_left hides that text. Both branches set visibility so that
        // recycled rows don't keep a previous state.
        if (TextUtils.isEmpty(item?.tooltip_left)) {
            holder.tooltipLeft.visibility = View.GONE
        } else {
            holder.tooltipLeft.text = item?.tooltip_left
            holder.tooltipLeft.visibility = View.VISIBLE
        }
        holder.tooltipRight.text = item?.tooltip_right
        // Stored colours have no leading '#'. For example, "ff6600" is parsed as "#ff6600". When
        // empty or null, the colour falls back to #999999. Each branch always sets a colour, so a
        // reused row never keeps an old one.
        if (!TextUtils.isEmpty(item?.tooltip_color)) {
            holder.tooltip.setTextColor(Color.parseColor("#" + item?.tooltip_color))
        } else {
            holder.tooltip.setTextColor(Color.parseColor("#999999"))
        }
        if (!TextUtils.isEmpty(item?.tooltip_left_color)) {
            holder.tooltipLeft.setTextColor(Color.parseColor("#" + item?.tooltip_left_color))
        } else {
            holder.tooltipLeft.setTextColor(Color.parseColor("#999999"))
        }
        if (!TextUtils.isEmpty(item?.tooltip_right_color)) {
            holder.tooltipRight.setTextColor(Color.parseColor("#" + item?.tooltip_right_color))
        } else {
            holder.tooltipRight.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.my_activity_item_layout, parent, false)
        val holder = ViewHolder(view)
        // Only the first click in each 1000 ms window passes. For example, clicks at 0, 400 and
        // 1200 ms open routes at 0 and 1200 only.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe{
                    // The position is read at click time because the holder is rebound to
                    // different items. NO_POSITION means it no longer maps to an item.
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@subscribe
                    // The models list is read again on each click, so replacing the list changes
                    // which item a click routes to.
                    val des = models?.get(position)?.des
                    val skuid = models?.get(position)?.skuid
                    val link: String? = models?.get(position)?.link
                    AppNavigator.handleRoute(des, skuid,link, context)
                }

        return holder
    }

    /**
     * Looks up each child view once per inflated row, so binding doesn't repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.myactivity_item_img)

        val status: TextView = itemView.findViewById(R.id.myactivity_item__status)

        val title: TextView = itemView.findViewById(R.id.myactivity_item_title)

        val tooltip: TextView = itemView.findViewById(R.id.myactivity_item_stitle0)

        val tooltipLeft: TextView = itemView.findViewById(R.id.myactivity_item_stitle1_left)

        val tooltipRight: TextView = itemView.findViewById(R.id.myactivity_item_stitle1_right)
    }

}
