/*
 * Binds KandV1.Children into rows with checkboxes, with the last position shown as a separate
 * "other" entry, and forwards every tap over RxBus as a DutyEvent tagged with dutySource.
 */
package cn.com.brirovan.fucation.cuisine

import android.widget.CheckBox
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.event.DutyEvent

import com.android.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DutyTabAdapter(
    layoutResId: Int, list: List<KandV1.Children>?,
    var dutySource: Int
) : BaseQuickAdapter<KandV1.Children, BaseViewHolder>(layoutResId, list) {


    override fun convert(
        helper: BaseViewHolder,
        children: KandV1.Children?
    ) {
        // With 5 items, position 4 is the "other" row, so that item's name is never shown, only
        // its type is sent.
        if (helper.layoutPosition == data.size - 1) {
            helper.setGone(R.id.tv_duty_name, false)
            helper.setGone(R.id.iv_check, false)
            helper.setGone(R.id.tv_duty_other, true)
            helper.getView<TextView>(R.id.tv_duty_other).setOnClickListener {
                // "0" with an empty name marks a tap on the "other" entry.
                RxBus.getInstance().post(DutyEvent("0", "", children?.type, dutySource))
            }
        } else {
            helper.setText(R.id.tv_duty_name, children?.name)
            helper.setGone(R.id.tv_duty_name, true)
            helper.setGone(R.id.iv_check, true)
            helper.setGone(R.id.tv_duty_other, false)
            // Only "1" checks the box; null or any other value clears it, which also resets
            // recycled holders.
            if ("1" == children?.check) {
                helper.setChecked(R.id.iv_check, true)
            } else {
                helper.setChecked(R.id.iv_check, false)
            }
            // The tap does not change the item; it posts "1" with the name and type, and listeners
            // decide the new state.
            helper.getView<CheckBox>(R.id.iv_check).setOnClickListener {
                RxBus.getInstance()
                    .post(DutyEvent("1", children?.name, children?.type, dutySource))
            }
        }
    }
}
