/*
 * Shows strings as radio-button rows, checked only where the row's adapter position equals
 * selectedPosition, with taps sent to the child-click listener. Nothing here changes
 * selectedPosition, so a new choice shows only after it is set from outside and the rows rebind.
 */
package cn.com.brirovan.fucation.wiki

import android.widget.RadioButton

import cn.com.brirovan.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WikiCategory2Adapter(list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_wiki_category, list
) {
    var selectedPosition = 0
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<RadioButton>(R.id.rb2).text = item
        helper.getView<RadioButton>(R.id.rb2).isChecked = helper.adapterPosition == selectedPosition
        helper.addOnClickListener(R.id.rb2)
    }

}
