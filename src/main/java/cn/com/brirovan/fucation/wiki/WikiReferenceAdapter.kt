/*
 * Lists references as numbered lines. The number is layoutPosition plus one, so the first row
 * reads [1], followed by the title and a bracketed tv_link_time string joined directly to
 * created_at.
 */
package cn.com.brirovan.fucation.wiki

import cn.com.brirovan.R
import cn.com.brirovan.model.Reference

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WikiReferenceAdapter(list: List<Reference>?) :
    BaseQuickAdapter<Reference, BaseViewHolder>(R.layout.item_wiki_reference, list) {
    override fun convert(helper: BaseViewHolder, item: Reference?) {
        helper.setText(
            R.id.id_tv,
            "[${helper.layoutPosition + 1}] ${item?.title} [${mContext.getString(R.string.tv_link_time)}${item?.created_at}]"
        )
    }
}
