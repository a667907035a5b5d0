/*
 * Shows CategoryBean names as radio-button rows and sends radio taps to the child-click listener;
 * a null item gives null text.
 */
package cn.com.brirovan.fucation.wiki

import android.widget.RadioButton

import cn.com.brirovan.R
import cn.com.brirovan.bean.CategoryBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WikiCategoryAdapter(list: List<CategoryBean>?) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_wiki_category, list) {
    /**
     * Starts at 0, so the first row shows checked before any choice. This class never changes it,
     * so a new selection needs it set from outside and the rows rebound.
     */
    var selectedPosition = 0
    override fun convert(helper: BaseViewHolder, item: CategoryBean?) {
        helper.getView<RadioButton>(R.id.rb2).text = item?.name
        helper.getView<RadioButton>(R.id.rb2).isChecked = helper.adapterPosition == selectedPosition
        helper.addOnClickListener(R.id.rb2)
    }

}
