/*
 * Binds a parameter row: the label goes to id_name, and the values are rendered into id_content
 * according to how many there are.
 */
package cn.com.brirovan.fucation.order.adapter

import cn.com.brirovan.R
import cn.com.brirovan.model.ParameterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsProductAdapter(datas: List<ParameterBean>?) :
    BaseQuickAdapter<ParameterBean, BaseViewHolder>(R.layout.item_goods_product, datas) {

    override fun convert(helper: BaseViewHolder, item: ParameterBean?) {
        helper.setText(R.id.id_name, item?.label)
        // The elvis operator binds tighter than the comparison, so this reads as (size ?: 0) > 1.
        // For values ["a","b"] the loop builds "1. a\n2. b", numbering each value and breaking
        // lines between them.
        if (item?.value?.size ?: 0 > 1) {
            var tem_content = ""
            item?.value?.forEachIndexed { index, s ->
                tem_content = if (index == 0) {
                    tem_content + (index + 1) + ". " + s
                } else {
                    tem_content + "\n" + (index + 1) + ". " + s
                }
            }
            helper.setText(R.id.id_content, tem_content)
        } else {
            // Exactly one value is shown without a number, with a null entry shown as "". A null
            // or empty list clears the field.
            if (item?.value != null && item.value!!.size == 1) {
                helper.setText(R.id.id_content, item.value!![0] ?: "")
            } else {
                helper.setText(R.id.id_content, "")
            }
        }

    }
}
