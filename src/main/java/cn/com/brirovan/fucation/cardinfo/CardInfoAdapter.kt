/*
 * Shows a list of string options and highlights the row whose text equals selectedType with a
 * marker icon and a tinted background. An empty selectedType highlights row 0 instead. replaceData
 * copies a new list into the adapter's backing data.
 */
package cn.com.brirovan.fucation.cardinfo

import android.widget.TextView
import cn.com.brirovan.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CardInfoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_info) {

    var selectedType = "mp"

    override fun convert(helper: BaseViewHolder, item: String) {
        val tvInfo = helper.getView<TextView>(R.id.tv_info)
        tvInfo.text = item

        if (item == selectedType) {
            helper.setVisible(R.id.im_card, true)
            helper.setBackgroundRes(R.id.rl_card, R.color.color_1AC99700)
        } else {
            helper.setVisible(R.id.im_card, false)
            helper.setBackgroundRes(R.id.rl_card, R.color.white)
        }

        // With no selection, the first item is shown as selected
        if (selectedType == "") {
            when (helper.layoutPosition) {
                0 -> {
                    helper.setVisible(R.id.im_card, true)
                    helper.setBackgroundRes(R.id.rl_card, R.color.color_1AC99700)
                }
            }
        }
    }
    fun replaceData(it: List<String>) {
        // The identity check stops clear() from emptying the list when the adapter's own list is
        // passed in. No change notification is sent, so the caller must refresh.
        if (it !== this.mData) {
            this.mData.clear()
            this.mData.addAll(it)
        }
    }
}
