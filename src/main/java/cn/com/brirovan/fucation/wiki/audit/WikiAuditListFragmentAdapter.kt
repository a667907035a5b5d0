/*
 * Binds each WikiAuditItemBean to an item_wiki_audit row in one of two modes, chosen by the type
 * string fixed at construction. convert sets the visibility of the row's shared sections and then
 * hands off to the bind method for that mode. Unaudited rows show the action buttons and submit
 * time. Audited rows show a colored status, the audit time and, when present, a rejection reason.
 * A type other than the two known values leaves the row unchanged.
 */
package cn.com.brirovan.fucation.wiki.audit

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.model.WikiAuditItemBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Matched case-sensitively against "unAudited" and "audited".
 */
class WikiAuditListFragmentAdapter constructor(private var type: String) :
    BaseQuickAdapter<WikiAuditItemBean, BaseViewHolder>(R.layout.item_wiki_audit) {

    override fun convert(helper: BaseViewHolder, bean: WikiAuditItemBean?) {
        // Rows are recycled, so each branch sets all three section visibilities explicitly rather
        // than relying on the layout defaults.
        when (type) {
            "unAudited" -> {
                helper.getView<LinearLayout>(R.id.ll_audit_btn).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_submit_time).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.ll_audit_status).visibility = View.GONE
                bindUnauditedItem(helper, bean)
            }
            "audited" -> {
                helper.getView<LinearLayout>(R.id.ll_audit_btn).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_submit_time).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_audit_status).visibility = View.VISIBLE
                bindAuditedItem(helper, bean)
            }
        }
    }

    private fun bindUnauditedItem(helper: BaseViewHolder?, bean: WikiAuditItemBean?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = bean?.title
        // Kotlin string concatenation with a null created_at appends the text "null" after the
        // label.
        helper?.getView<TextView>(R.id.tv_submit_time)?.text = mContext.getString(R.string.wiki_audit_list_item_submit_time) + bean?.created_at
        // Taps on these child views reach the adapter's item-child click listener instead of the
        // row click.
        helper?.addOnClickListener(R.id.tv_ignore)
        helper?.addOnClickListener(R.id.tv_detail)
    }

    private fun bindAuditedItem(helper: BaseViewHolder?, bean: WikiAuditItemBean?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = bean?.title
        helper?.getView<TextView>(R.id.tv_status)?.text = bean?.action
        // Only status "1" gets the main color; any other value, null included, gets the red color.
        if (bean?.status == "1") {
            helper?.getView<TextView>(R.id.tv_status)?.setTextColor(mContext.resources.getColor(R.color.color_main))
        } else {
            helper?.getView<TextView>(R.id.tv_status)?.setTextColor(mContext.resources.getColor(R.color.color_FF3B30))
        }
        helper?.getView<TextView>(R.id.tv_audit_time)?.text = mContext.getString(R.string.wiki_audit_list_audit_time) + bean?.created_at
        // The rejection line appears only for status "2" with non-empty reject_content; otherwise
        // it is hidden, so a recycled row never keeps an earlier reason.
        if (bean?.status == "2" && !bean?.reject_content.isNullOrEmpty()) {
            // 存在拒绝原因，所以展示
            helper?.getView<TextView>(R.id.tv_rejection)?.visibility = View.VISIBLE
            helper?.getView<TextView>(R.id.tv_rejection)?.text = bean?.reject_content
        } else {
            // 不存在拒绝原因，所以隐藏掉
            helper?.getView<TextView>(R.id.tv_rejection)?.visibility = View.GONE
        }
    }
}
