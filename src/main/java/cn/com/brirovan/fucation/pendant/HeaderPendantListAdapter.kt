/*
 * Binds pendant rows for HeaderPendantFragment's grid, laying a row out by the tab type passed in.
 * Available rows show the equipped state and a "new" tag, and each bind of an equipped row posts a
 * PendantSelectedInfo. The fragment uses that event to learn the current selection. Unavailable
 * rows only show the image, title and time.
 */
package cn.com.brirovan.fucation.pendant

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.event.PendantSelectedInfo
import cn.com.brirovan.model.PendantInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class HeaderPendantListAdapter(private var type: String) :
    BaseQuickAdapter<PendantInfo, BaseViewHolder>(R.layout.item_header_pendant) {

    /**
     * The highlight and overlay are set in both branches, because recycled views keep the previous
     * row's state otherwise.
     */
    private fun bindAvailable(holder: BaseViewHolder, item: PendantInfo?) {
        val ivPendant = holder.getView<ImageView>(R.id.iv_pendant)
        val clBg = holder.getView<ConstraintLayout>(R.id.cl_bg)
        val clPendantSelected = holder.getView<ConstraintLayout>(R.id.cl_pendant_selected)
        val tvStatusNew = holder.getView<TextView>(R.id.tv_status_new)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTime = holder.getView<TextView>(R.id.tv_time)

        MyApp.appHelper.loadUrlOnly(ivPendant, item?.pic)
        if (item?.status == 1) {
            clBg.setBackgroundResource(R.drawable.circle_2_fff_dbcb9a)
            clPendantSelected.visibility = View.VISIBLE
            // Posted on every bind of an equipped row, not just the first; the fragment ignores
            // these once a row is selected. Throws if an equipped item has no id.
            val info = PendantSelectedInfo(
                item.id!!,
                holder.adapterPosition
            )
            EventBus.getDefault().post(info)
        } else {
            clBg.setBackgroundResource(R.drawable.circle_2_ffffff)
            clPendantSelected.visibility = View.GONE
        }

        // Only is_new == 1 shows the tag; null or any other value hides it.
        if (item?.is_new == 1) {
            tvStatusNew.visibility = View.VISIBLE
        } else {
            tvStatusNew.visibility = View.GONE
        }

        tvTitle.text = item?.title
        tvTime.text = item?.text_time
    }

    private fun bindUnavailable(holder: BaseViewHolder, item: PendantInfo?) {

        val ivPendant = holder.getView<ImageView>(R.id.iv_pendant)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTime = holder.getView<TextView>(R.id.tv_time)

        MyApp.appHelper.loadUrlOnly(ivPendant, item?.pic)

        tvTitle.text = item?.title
        tvTime.text = item?.text_time
    }


    /**
     * Any type other than the two fragment constants leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder, item: PendantInfo?) {
        if (type == HeaderPendantFragment.AVAILABLE) {
            bindAvailable(helper, item)
        } else if (type == HeaderPendantFragment.UNAVAILABLE) {
            bindUnavailable(helper, item)
        }
    }

}
