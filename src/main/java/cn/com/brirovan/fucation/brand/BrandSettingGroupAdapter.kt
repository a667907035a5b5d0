/*
 * Shows a reorderable list of brand setting groups in a RecyclerView, with two row kinds chosen by
 * each group's layout_type: a normal row with a title and drag handle, and a hide row. The list is
 * replaced through updateGroups and is read by the count, view-type, bind and move methods. A long
 * press on a row's handle asks the ActivityCallback to start a drag. Each onItemMove from the
 * ItemTouchAdapter side then swaps entries in the same list, so the data order follows the dragged
 * rows.
 */
package cn.com.brirovan.fucation.brand

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.R
import cn.com.brirovan.model.BrandSettingInfoGroup

import callback.ActivityCallback
import cn.com.brirovan.fucation.util.CommunityConstants
import cn.com.brirovan.fucation.brand.move.ItemTouchAdapter

import java.util.Collections

/**
 * The activity serves both as the inflater's context and as the context for vibration feedback.
 */
class BrandSettingGroupAdapter(
    var activity: Activity,
    listener: ActivityCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {

    /**
     * May be null; every method that indexes it with !! is only reached when getItemCount reported
     * at least one row.
     */
    var groups: MutableList<BrandSettingInfoGroup>? = null

    /**
     * Needs to be non-null by the time a drag handle is long-pressed, because bindGroup
     * dereferences it with !!.
     */
    var listener: ActivityCallback? = listener

    private val layoutInflater = LayoutInflater.from(activity)

    class NormalViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleView: TextView
        var arrowLayout: LinearLayout
        var threeLineLayout: LinearLayout
        var threeLineIcon: ImageView
        var bottomView: View

        init {
            titleView = itemView.findViewById(R.id.tv_title)
            arrowLayout = itemView.findViewById(R.id.ll_arrow)
            threeLineLayout = itemView.findViewById(R.id.ll_three_line)
            threeLineIcon = itemView.findViewById(R.id.iv_three_line)
            bottomView = itemView.findViewById(R.id.view_bottom)
        }
    }

    class HideViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var hideTitle: TextView

        init {
            hideTitle = itemView.findViewById(R.id.tv_hide)
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list both give 0, so no binding happens until updateGroups supplies
        // entries.
        return groups?.takeIf { it.isNotEmpty() }?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only layout_type 1 maps to the normal row; 0, any other value, or a null layout_type all
        // fall to type 0, the hide row.
        return when (groups?.get(position)?.layout_type) {
            1 -> 1
            else -> 0
        }
    }

    /**
     * Replaces the list reference without copying, so later changes to the caller's list are
     * visible here.
     */
    fun updateGroups(list: MutableList<BrandSettingInfoGroup>?) {
        groups = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, i: Int) {
        // Only normal rows are bound; hide rows keep whatever their inflated layout shows.
        when (groups!![i].layout_type) {
            1 -> (viewholder as NormalViewHolder).bindGroup(groups!![i], i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = layoutInflater.inflate(R.layout.item_brand_info_setting_group_normal, parent, false)
                NormalViewHolder(view)
            }
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_brand_info_setting_group_hide, parent, false)
                HideViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_brand_info_setting_group_hide, parent, false)
                HideViewHolder(view)
            }
        }
    }

    private fun NormalViewHolder.bindGroup(data: BrandSettingInfoGroup?, i: Int) {
        // The arrow is always hidden and the handle always shown, so normal rows here are in drag
        // mode.
        arrowLayout.visibility = View.GONE
        threeLineLayout.visibility = View.VISIBLE
        titleView.text = data?.titleString
        // Hides the bottom divider on the last row or when the next row is a hide row; for
        // example, with types [1, 1, 0], row 0 shows its divider and row 1 hides it.
        if (i == groups!!.size - 1) {
            bottomView.visibility = View.GONE
        } else if (i + 1 < groups!!.size) {
            val layoutType = groups!![i + 1].layout_type
            if (layoutType != null && layoutType == 0) {
                bottomView.visibility = View.GONE
            } else {
                bottomView.visibility = View.VISIBLE
            }
        } else {
            bottomView.visibility = View.VISIBLE
        }
        // Long-pressing the drag handle starts dragging this item
        threeLineLayout.setOnLongClickListener {
            this@BrandSettingGroupAdapter.listener!!.onStartDrag(this)
            CommunityConstants.vibrate(this@BrandSettingGroupAdapter.activity, 70L)
            true
        }
        threeLineIcon.setOnLongClickListener {
            this@BrandSettingGroupAdapter.listener!!.onStartDrag(this)
            CommunityConstants.vibrate(this@BrandSettingGroupAdapter.activity, 70L)
            true
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries rather than removing and reinserting, which matches a move only
        // when the positions are adjacent; the list must be non-null here.
        Collections.swap(groups, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        CommunityConstants.vibrate(activity, 20L)
    }

}
