/*
 * Lists subjects to pick from, showing each one's cover, its title prefixed with "# ", a join
 * count, an optional hot icon and a description. The row whose id equals subjectId shows the
 * iv_pic_right view.
 */
package cn.com.brirovan.adapter

import android.widget.ImageView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.SubjectData
import cn.com.brirovan.util.TextSpanUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectSubjectAdapter(
        layoutResId: Int,
        data: List<SubjectData>?,
        mSubjectId:String
) : BaseQuickAdapter<SubjectData, BaseViewHolder>(layoutResId, data) {

    /**
     * This is read only in convert, so a new value shows only on rows bound again afterwards.
     */
    var subjectId:String = mSubjectId

    override fun convert(helper: BaseViewHolder, item: SubjectData?) {
        MyApp.appHelper.loadBitmapUrlNoAnimate(
                helper.getView(R.id.iv_cover_pic),
                item?.cover_pic_url
        )
        helper.setText(R.id.id_item_subject_tv, "# ${item?.title}")
        helper.setText(
                R.id.id_item_subject_usedtimes_tv,
                TextSpanUtils.formatCountWithUnit(item?.join_num, mContext.getString(R.string.string_community_has_joined_count))
        )
        // The null-safe equals treats a missing hot value as not hot, and setVisible false keeps
        // the icon's space (INVISIBLE).
        if (item?.hot.equals("1")) {
            helper.setVisible(R.id.id_item_subject_hot_iv,true)
            MyApp.appHelper.loadBitmapUrlDefault(helper.getView<ImageView>(R.id.id_item_subject_hot_iv), item?.icon)
        } else {
            helper.setVisible(R.id.id_item_subject_hot_iv,false)
        }

        // setGone true shows the view and false hides it as GONE, so an empty or null desc takes
        // no space.
        if (item?.desc.isNullOrEmpty()) {
            helper.setGone(R.id.tv_desc, false)
        } else {
            helper.setGone(R.id.tv_desc, true)
            helper.setText(R.id.tv_desc, item?.desc)
        }
        if (subjectId == item?.id) {
            helper.setGone(R.id.iv_pic_right, true)
        } else {
            helper.setGone(R.id.iv_pic_right, false)
        }
    }
}
