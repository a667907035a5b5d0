/*
 * Binds each AllSubject to a row of favorited subjects: a cover, a title prefixed with "# ", an
 * activity line, a follow icon, an optional hot icon and a description. Rows are recycled, so each
 * optional view is set explicitly in both branches and no state from a previous subject remains.
 */
package cn.com.brirovan.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.AllSubject
import cn.com.brirovan.util.HtmlUtils
import cn.com.brirovan.util.TextSpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @Description: My favorited subject
 */
class FavoriteSubjectAdapter(layoutResId: Int, data: List<AllSubject>?) : BaseQuickAdapter<AllSubject, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, subject: AllSubject?) {
        MyApp.appHelper.loadUrlPlain(helper.getView<ImageView>(R.id.iv_cover_pic), subject?.cover_pic_url)
        helper.setText(R.id.id_favoritesubject_title_tv, "# " + subject?.title)

        val todayIncreaseCount = subject?.today_increase_count?.toInt()  // 主题今日新增话题
        val joinNum = subject?.join_num?.toInt()  // 主题下话题总数
        var showStr = ""

        // Today's new count takes priority: a count of 3 uses the plural text_today_increases
        // string, 1 uses the singular text_today_increase, and 0 or null falls through to the
        // joined count.
        if(todayIncreaseCount != null && todayIncreaseCount > 0) {
            if(todayIncreaseCount > 1) {
                showStr = String.format(mContext.getString(R.string.text_today_increases), todayIncreaseCount.toString())
            } else {
                showStr = String.format(mContext.getString(R.string.text_today_increase), todayIncreaseCount.toString())
            }
        } else {
            // 显示已有XX帖子参加
            if (joinNum != null && joinNum >= 0) {
                showStr = TextSpanUtils.formatCountWithUnit(
                    joinNum?.toString(), mContext.getString(R.string.string_community_has_joined_count))
            } else {
                showStr = joinNum.toString() + mContext.getString(R.string.string_community_has_joined_count)
            }
        }

        helper.setText(R.id.id_favoritesubject_desc_tv, HtmlUtils.fromHtml(showStr))

        // Only a follow_status of "1" shows the following background; any other value, including
        // null, shows the add-follow one.
        if ("1" == subject?.follow_status) {
            helper.setBackgroundRes(R.id.id_favoritesubject_follow_cbx, R.mipmap.user_following)
        } else {
            helper.setBackgroundRes(R.id.id_favoritesubject_follow_cbx, R.mipmap.addfollow)
        }

        // 热门词条图标
        val icon = subject?.icon
        // With no hot icon the title may use up to 198 dp; when the icon is shown the limit drops
        // to 158 dp, which keeps the title from taking the icon's space.
        if (icon.isNullOrEmpty()) {
            helper.setGone(R.id.id_item_subject_hot_iv, false)
            helper.getView<TextView>(R.id.id_favoritesubject_title_tv).maxWidth = MyApp.dpToPx(198)
        } else {
            helper.setGone(R.id.id_item_subject_hot_iv, true)
            Glide.with(mContext)
                    .load(subject?.icon)
                    .into(helper.getView<ImageView>(R.id.id_item_subject_hot_iv))

            helper.getView<TextView>(R.id.id_favoritesubject_title_tv).maxWidth = MyApp.dpToPx(158)
        }

        // 主题描述
        if (subject?.desc.isNullOrEmpty()){
            helper.setGone(R.id.tv_desc, false)
        }else {
            helper.setVisible(R.id.tv_desc, true)
            helper.setText(R.id.tv_desc, subject?.desc)
        }

        helper.addOnClickListener(R.id.id_favoritesubject_follow_cbx)  // 注意：点击item中控件时需调用此方法添加监听器
    }
}
