/*
 * Feeds a settings list built as an ExpandableListView, with one row per group and detail rows
 * beneath. setData supplies the groups, a parallel list of child lists, a collapse limit and a
 * click listener, then redraws. Group rows use one of two layouts picked by layout_type: type 1
 * shows a title, an optional arrow and a bottom divider, while type 0 uses a separate layout with
 * no binding. Child rows show a left title and a right value that bindChildText derives from
 * childType and content, and a tap on a row goes to the listener with its group and child
 * positions. Both row kinds are inflated fresh on each call, and a holder is built each time to
 * find their views.
 */
package cn.com.brirovan.fucation.brand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.brirovan.R
import cn.com.brirovan.model.BrandSettingInfoChild
import cn.com.brirovan.model.BrandSettingInfoGroup

/**
 * The context is used to inflate rows and is dereferenced with !! in bindChildText, so it must not
 * be null once rows are drawn.
 */
class BrandSettingAdapter(private var context: Context?) : BaseExpandableListAdapter() {

    private var groupList: List<BrandSettingInfoGroup>? = null
    /**
     * childList[i] holds the children of groupList[i]; the two lists must have the same length.
     */
    private var childList: List<List<BrandSettingInfoChild>>? = null
    /**
     * Groups at positions below this value mirror their expanded state in the arrow and divider.
     */
    private var collapseCount: Int? = null

    /**
     * Replaces all data at once. The listener is given here because child clicks dereference it
     * with !!.
     */
    fun setData(
        groupList: List<BrandSettingInfoGroup>,
        childList: List<List<BrandSettingInfoChild>>,
        collapseCount: Int,
        listener: BrandItemChildClickListener
    ) {
        this.groupList = groupList
        this.childList = childList
        this.collapseCount = collapseCount
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        // Null or empty gives 0, so before setData the list asks for nothing else.
        return if (!groupList.isNullOrEmpty()) {
            groupList!!.size
        } else {
            0
        }
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupList!![groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList!![groupPosition][childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group ids are the group positions, which hasStableIds reports as stable.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View {
        // convertView is ignored; each call inflates a new row.
        var view: View? = null
        if (groupList!![groupPosition].layout_type == 1) {
            view =
                LayoutInflater.from(context).inflate(
                    R.layout.item_brand_info_setting_group_normal,
                    parent,
                    false
                )
            val groupViewHolder = GroupViewHolder(view)
            groupViewHolder.getTitleView().setText(groupList!![groupPosition].titleString)
            // For layout_type 1 groups isShowRight must be non-null, since it is read with !!.
            if (groupList!![groupPosition].isShowRight!!) {
                groupViewHolder.getArrowLayout().visibility = View.VISIBLE
            } else {
                groupViewHolder.getArrowLayout().visibility = View.GONE
            }

            // With collapseCount 3, only groups 0, 1 and 2 get the arrow and divider switched by
            // state; later groups keep their layout defaults.
            if (groupPosition < collapseCount!!) {
                //品牌设置主页折叠、展开
                if ("brand_chef" != groupList!![groupPosition].card_type) {
                    // An expanded group hides its divider and shows the up arrow. A collapsed
                    // group shows the divider and the down arrow.
                    if (isExpanded) {
                        groupViewHolder.getBottomView().visibility = View.GONE
                        groupViewHolder.getArrowImage()
                            .setImageResource(R.mipmap.brand_info_setting_arrow_up)
                    } else {
                        groupViewHolder.getBottomView().visibility = View.VISIBLE
                        groupViewHolder.getArrowImage()
                            .setImageResource(R.mipmap.brand_info_setting_arrow_down)
                    }
                }
            }
            // These checks run after the state toggle and override it. With layout types [1, 0,
            // 1], group 0 hides its divider because the next group is type 0, and group 2 hides it
            // because it is last.
            if (groupPosition == groupList!!.size - 1) {
                groupViewHolder.getBottomView().visibility = View.GONE
            } else {
                if (groupPosition + 1 < groupList!!.size && groupList!![groupPosition + 1].layout_type == 0) {
                    groupViewHolder.getBottomView().visibility = View.GONE
                }
            }
        } else if (groupList!![groupPosition].layout_type == 0) {
            //layout_type 为 0 的 Group 使用另外的布局
            view =
                LayoutInflater.from(context).inflate(R.layout.item_brand_info_setting_group_hide, parent, false)
        }
        // layout_type must be 0 or 1, since view is assigned only in those two branches.
        return view!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // An empty inner list gives a group with no children. childList itself must be set by
        // then.
        return if (!childList!![groupPosition].isNullOrEmpty()) {
            childList!![groupPosition].size
        } else {
            0
        }
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_brand_info_setting_child, parent, false)
        val childViewHolder = ChildViewHolder(view)
        childViewHolder.getTitleView().text = childList!![groupPosition][childPosition].titleStringLeft
        bindChildText(childViewHolder, groupPosition, childPosition)

        // Only the last child of a group hides its divider, so dividers fall between rows and not
        // under the final one.
        if (childPosition == childList!![groupPosition].size - 1) {
            childViewHolder.getBottomView().visibility = View.GONE
        } else {
            childViewHolder.getBottomView().visibility = View.VISIBLE
        }
        // The positions are captured when the row is bound and passed to the listener with the
        // tapped layout.
        childViewHolder.getParentLayout().setOnClickListener{
            listener!!.onItemChildClick(childViewHolder.getParentLayout(),groupPosition,childPosition)
        }
        return view
    }

    /**
     * Sets the right-hand text from childType and content. For "num" the content is followed by a
     * suffix string, so "5" becomes "5" plus that suffix. "type" maps "0" to "3" onto four
     * strings, and "style" and "sort" each map "1" and "2" onto two. Any other content, or any
     * other childType, leaves the text empty.
     */
    fun bindChildText(childViewHolder: ChildViewHolder, groupPosition: Int, childPosition: Int) {
        val childType = childList!![groupPosition][childPosition].childType
        val content = childList!![groupPosition][childPosition].content
        var showText = ""
        when (childType) {
            "num" -> showText = content + context!!.getString(R.string.brand_child_dongtaishu_shuliang)
            "type" -> {
                showText = when (content) {
                    "0" -> context!!.getString(R.string.brand_child_zuopinzhanshi_1)
                    "1" -> context!!.getString(R.string.brand_child_zuopinzhanshi_2)
                    "2" -> context!!.getString(R.string.brand_child_zuopinzhanshi_3)
                    "3" -> context!!.getString(R.string.brand_child_zuopinzhanshi_4)
                    else -> ""
                }
            }
            "style" -> {
                showText = when (content) {
                    "1" -> context!!.getString(R.string.brand_child_style_1)
                    "2" -> context!!.getString(R.string.brand_child_style_2)
                    else -> ""
                }
            }
            "sort" -> {
                showText = when (content) {
                    "1" -> context!!.getString(R.string.brand_child_sort_shijian)
                    "2" -> context!!.getString(R.string.brand_child_sort_redu)
                    else -> ""
                }
            }
            else -> ""
        }
        childViewHolder.getRightView().text = showText
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private var listener: BrandItemChildClickListener?=null

    /**
     * Finds the group row's views once per inflated row. All four ids must exist in the type 1
     * group layout, or the lookups fail at construction.
     */
    class GroupViewHolder(view: View?) {
        private var titleView: TextView = view!!.findViewById(R.id.tv_title)
        private var arrowLayout: LinearLayout = view!!.findViewById(R.id.ll_arrow)
        private var arrowImage: ImageView = view!!.findViewById(R.id.iv_arrow)
        private var bottomView: View = view!!.findViewById(R.id.view_bottom)

        fun getBottomView(): View {
            return bottomView
        }

        fun getArrowImage(): ImageView {
            return arrowImage
        }

        fun getArrowLayout(): LinearLayout {
            return arrowLayout
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun setBottomView(bottomView: View) {
            this.bottomView = bottomView
        }

        fun setArrowImage(arrowImage: ImageView) {
            this.arrowImage = arrowImage
        }

        fun setArrowLayout(arrowLayout: LinearLayout) {
            this.arrowLayout = arrowLayout
        }

        fun setTitleView(titleView: TextView) {
            this.titleView = titleView
        }
    }

    /**
     * Finds the child row's views in item_brand_info_setting_child. It reuses the tv_title and
     * view_bottom ids that the group layout also has.
     */
    class ChildViewHolder(view: View?) {
        private var parentLayout: ConstraintLayout = view!!.findViewById(R.id.item_child_parent)
        private var titleView: TextView = view!!.findViewById(R.id.tv_title)
        private var rightView: TextView = view!!.findViewById(R.id.tv_right)
        private var bottomView: View = view!!.findViewById(R.id.view_bottom)

        fun getBottomView(): View {
            return bottomView
        }

        fun getParentLayout(): ConstraintLayout {
            return parentLayout
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getRightView(): TextView {
            return rightView
        }

        fun setBottomView(bottomView: View) {
            this.bottomView = bottomView
        }

        fun setParentLayout(parentLayout: ConstraintLayout) {
            this.parentLayout = parentLayout
        }

        fun setTitleView(titleView: TextView) {
            this.titleView = titleView
        }

        fun setRightView(rightView: TextView) {
            this.rightView = rightView
        }
    }

}
