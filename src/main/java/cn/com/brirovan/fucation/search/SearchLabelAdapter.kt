/*
 * Renders keyword groups as titled cards, each holding a nested vertical list of ranked children.
 * For each group it binds, convert copies the group's children into a new list and pads it with
 * "-" placeholders to at least 16 rows. It then puts a fresh LinearLayoutManager and a
 * SearchLabelChildAdapter on the inner RecyclerView. Spacer views are switched by position, so the
 * first, last and middle groups get different edge spacing.
 */
package cn.com.brirovan.fucation.search

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.R
import cn.com.brirovan.model.KeyWordChildData
import cn.com.brirovan.model.KeyWordGroupData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchLabelAdapter(list: MutableList<KeyWordGroupData>?) : BaseQuickAdapter<KeyWordGroupData, BaseViewHolder>(R.layout.item_search_label_group, list) {

    private val childItems: ArrayList<KeyWordChildData> = ArrayList()
    override fun convert(helper: BaseViewHolder, data: KeyWordGroupData?) {
        helper.setText(R.id.tv_title, data?.title)
        val manager = LinearLayoutManager(mContext)
        // A new list on each bind gives each inner adapter its own rows, so binding one group
        // leaves the other groups' lists alone.
        val childItems: ArrayList<KeyWordChildData> = ArrayList()
        // When a group has no children, its child list stays empty.
        if (data?.children != null) {
            childItems.clear()
            childItems.addAll(data.children!!)

            // Pad the list with placeholder rows up to 16 entries
            if (data.children?.size!! < 16) {
                // For example, 10 children loop 6 times, giving 16 rows, while 20 children skip
                // the loop and keep 20 rows.
                for (index in 0 until (16 - data.children?.size!!)) {
                    // The child adapter treats a "-" title as a placeholder: the text is greyed
                    // and no arrow is shown.
                    childItems.add(KeyWordChildData("-", "", "", ""))
                }
            }

        }

        val adapter = SearchLabelChildAdapter(childItems)
        // A recycled row gets a new manager and adapter every time, which replaces whatever it
        // showed before.
        helper.getView<RecyclerView>(R.id.rv).layoutManager = manager
        helper.getView<RecyclerView>(R.id.rv).adapter = adapter

        // The branches are checked in order, so a single group matches position 0 and gets the
        // first-group spacing instead of the last-group spacing.
        when {
            helper.layoutPosition == 0 -> {
                helper.getView<View>(R.id.view_left).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_right_13).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_right_16).visibility = View.GONE
            }
            helper.layoutPosition == getData().size - 1 -> {
                helper.getView<View>(R.id.view_left).visibility = View.GONE
                helper.getView<View>(R.id.view_right_13).visibility = View.GONE
                helper.getView<View>(R.id.view_right_16).visibility = View.VISIBLE
            }
            else -> {
                helper.getView<View>(R.id.view_left).visibility = View.GONE
                helper.getView<View>(R.id.view_right_13).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_right_16).visibility = View.GONE
            }
        }


    }


}
