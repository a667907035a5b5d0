/*
 * Shows shipment tracking as a list, with one adapter class in two modes chosen by the
 * constructor's viewType: 0 lists status groups from data, and 1 lists location entries from
 * childData. In group mode, the first row gets status-based colours and every later row is grey.
 * The status also picks the row's icon. A status "3" row that has children builds a nested adapter
 * in mode 1 and fills it through refreshChildren. The last group row swaps its vertical connector
 * for a bottom line, so callers fill group mode through refreshGroups.
 */
package cn.com.brirovan.fucation.express

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.ExpressChildData
import cn.com.brirovan.model.ExpressGroupData
import cn.com.brirovan.util.TextSpanUtils

/**
 *  物流详情适配器
 */
class ExpressAdapter(var mContext: Activity, private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Inflater is built from the activity, so rows use its theme and resources.
     */
    private val inflater = LayoutInflater.from(mContext)
    /**
     * Read only in mode 0; while it is null, the list shows zero rows.
     */
    var data: List<ExpressGroupData>? = null
    var childData: List<ExpressChildData>? = null
    /**
     * Replaces the whole list and redraws every row; passing null empties the list.
     */
    fun refreshGroups(groups: List<ExpressGroupData>?){
        data=groups
        notifyDataSetChanged()
    }
    /**
     * Private, but bindGroup can still call it on the nested instance, because both are the same
     * class.
     */
    private fun refreshChildren(children: List<ExpressChildData>?){
        childData=children
        notifyDataSetChanged()
    }

    /**
     * Counts whichever list matches the mode, so the list that the other mode uses is ignored.
     */
    override fun getItemCount(): Int {
        return if (viewType==1){
            childData?.size?:0
        }else{
            data?.size?:0
        }
    }

    /**
     * Every row in one adapter gets the same type, so the casts in onBindViewHolder match the
     * holders made in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewType==1){
            1
        }else{
            0
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = viewholder as GroupViewHolder
                bindGroup(holder, data?.get(position), position)
            }
            1 -> {
                val holder = viewholder as ChildViewHolder
                //给子类添加数据
                bindChild(holder, childData?.get(position), position)
            }
        }
    }


    /**
     * The parameter actually receives the value from getItemViewType: 1 inflates the child layout,
     * and anything else inflates the group layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return if (position == 1) {
            ChildViewHolder(inflater.inflate(R.layout.item_express_child, parent, false))
        } else {
            GroupViewHolder(inflater.inflate(R.layout.item_express_group, parent, false))
        }
    }

    /**
     * Position 0 colours its row by status: "-1" to "5" use one drawable and colour, "6" to "10"
     * another. Rows after it are always grey.
     */
    private fun bindGroup(holder: GroupViewHolder, group: ExpressGroupData?, position: Int) {
        if (position == 0) {
            when (group?.status) {
                "-1", "1", "2" , "3", "4"-> {
                    holder.statusLayout.setBackgroundResource(R.drawable.circle_52_c99700)
                    holder.titleView.setTextColor(mContext.resources.getColor(R.color.color_main))
                    holder.timeView.setTextColor(mContext.resources.getColor(R.color.color_main))
                }
                "5" -> {
                    holder.statusLayout.setBackgroundResource(R.drawable.circle_52_c99700)
                    holder.titleView.setTextColor(mContext.resources.getColor(R.color.color_main))
                    holder.timeView.setTextColor(mContext.resources.getColor(R.color.color_main))
                }
                "7", "6", "8", "9", "10" -> {
                    holder.statusLayout.setBackgroundResource(R.drawable.circle_52_e45343)
                    holder.titleView.setTextColor(mContext.resources.getColor(R.color.color_E45343))
                    holder.timeView.setTextColor(mContext.resources.getColor(R.color.color_E45343))
                }
            }
            holder.contentView.setTextColor(mContext.resources.getColor(R.color.color_333333))
        } else {
            holder.statusLayout.setBackgroundResource(R.drawable.circle_52_cccccc)
            holder.titleView.setTextColor(mContext.resources.getColor(R.color.color_999999))
            holder.timeView.setTextColor(mContext.resources.getColor(R.color.color_999999))
            holder.contentView.setTextColor(mContext.resources.getColor(R.color.color_999999))
        }
        // Texts are set before the status branch, which for "4" and "5" passes the content to
        // TextSpanUtils.linkPhoneNumbers with the same view.
        holder.titleView.text = group?.title
        holder.timeView.text = group?.time
        holder.contentView.text = group?.content
        // Hidden by default so that a reused row doesn't keep another row's nested list; only
        // status "3" with children shows it again.
        holder.childRecycler.visibility=View.GONE
        when (group?.status) {
            "-1" -> {
                // Status "-1" drops the title and time line and pads the content with 4dp above
                // and 15dp below.
                holder.titleTimeLayout.visibility=View.GONE
                holder.statusIcon.setImageResource(R.mipmap.express_wu)
                holder.contentView.setPadding(0, MyApp.dpToPx(4), 0, MyApp.dpToPx(15))
            }
            "1" -> {
                holder.statusIcon.setImageResource(R.mipmap.express_daifahuo)
            }
            "2" -> {
                holder.statusIcon.setImageResource(R.mipmap.express_yifahuo)
            }
            "3" -> {
                holder.statusIcon.setImageResource(R.mipmap.express_yunshuzhong)
                //物流位置列表
                if (!group?.children.isNullOrEmpty()){
                    holder.childRecycler.visibility=View.VISIBLE
                    // A fresh child-mode adapter is made on each bind; the layout manager is
                    // attached before refreshChildren fills it.
                    val childAdapter= ExpressAdapter(mContext, 1)
                    holder.childRecycler.adapter=childAdapter
                    holder.childRecycler.layoutManager=LinearLayoutManager(mContext)
                    childAdapter.refreshChildren(group?.children)
                }
            }
            "4" -> {
                holder.statusIcon.setImageResource(R.mipmap.express_paisong)
                TextSpanUtils.linkPhoneNumbers(mContext,holder.contentView,group?.content)
            }
            "5" -> {
                holder.statusIcon.setImageResource(R.mipmap.express_qianshou)
                TextSpanUtils.linkPhoneNumbers(mContext,holder.contentView,group?.content)
            }
            "6", "7", "8", "9" -> {
                holder.statusIcon.setImageResource(R.mipmap.express_juqian)
            }
        }
        // With 3 groups, only position 2 hides the connector and shows the bottom line. data!!
        // holds because only mode 0 binds group rows.
        if (position == data!!.size - 1) {
            holder.verticalLine.visibility = View.GONE
            holder.bottomLine.visibility = View.VISIBLE
        } else {
            holder.verticalLine.visibility = View.VISIBLE
            holder.bottomLine.visibility = View.GONE
        }
    }

    private fun bindChild(holder: ChildViewHolder, bean: ExpressChildData?, position: Int) {
        // A null bean sets both texts to null, which leaves them blank.
        holder.timeView.text = bean?.time
        holder.contentView.text = bean?.content
    }

    /**
     * Looks up each view once when the holder is made, so binding doesn't search the layout again.
     */
    class GroupViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var statusLayout: LinearLayout = itemView.findViewById(R.id.ll_status)
        var statusIcon: ImageView = itemView.findViewById(R.id.iv_status)
        var verticalLine: View = itemView.findViewById(R.id.view_vertical)
        var titleTimeLayout: LinearLayout = itemView.findViewById(R.id.ll_title_and_time)
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var timeView: TextView = itemView.findViewById(R.id.tv_time)
        var contentView: TextView = itemView.findViewById(R.id.tv_content)
        var childRecycler: RecyclerView = itemView.findViewById(R.id.rv_child)
        var bottomLine: View = itemView.findViewById(R.id.view_bottom)
    }

    class ChildViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var timeView: TextView = itemView.findViewById(R.id.tv_time)
        var contentView: TextView = itemView.findViewById(R.id.tv_content)
    }
}
