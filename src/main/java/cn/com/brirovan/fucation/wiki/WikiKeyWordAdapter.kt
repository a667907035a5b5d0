/*
 * Renders each IntroKeyword as a label and value pair, adding a full-width colon after the label.
 * A null item or label prints as "null：" through the string template.
 */
package cn.com.brirovan.fucation.wiki

import cn.com.brirovan.R
import cn.com.brirovan.model.IntroKeyword

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WikiKeyWordAdapter(list: List<IntroKeyword>?) :
    BaseQuickAdapter<IntroKeyword, BaseViewHolder>(R.layout.item_wiki_key, list) {
    override fun convert(helper: BaseViewHolder, item: IntroKeyword?) {
        helper.setText(R.id.id_name, "${item?.label}：")
        helper.setText(R.id.id_content, item?.value)
    }
}
