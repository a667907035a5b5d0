/*
 * Fills one chat-list row per ChatMsg: avatar, optional pendant, auth icon, last message, name,
 * relative time, official label and unread badge.
 */
package cn.com.brirovan.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.ChatMsg
import cn.com.brirovan.util.TimeFormatUtils
import com.android.tablayout.MsgView
import com.android.tablayout.UnreadMsgUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MessageChatsAdapter (layoutResId: Int, data: List<ChatMsg>?) : BaseQuickAdapter<ChatMsg, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, msg: ChatMsg?) {
        MyApp.appHelper.loadBitmapUrlNoAnimate(helper.getView<ImageView>(R.id.cimg_header), msg?.usr_pic)

        val imgPendant = helper.getView<ImageView>(R.id.iv_pendant)
        // A null or empty pendant hides the view, so a recycled row does not show another user's
        // pendant.
        if(msg?.avatar_pendant.isNullOrEmpty()){
            imgPendant.visibility = View.GONE
        }else{
            imgPendant.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(imgPendant, msg?.avatar_pendant)
        }

        MyApp.appHelper.loadUrlOnly(helper.getView<ImageView>(R.id.cimg_header_icon), msg?.auth_icon)
        helper.setText(R.id.tv_chat_title, msg?.new_content)
        helper.setText(R.id.tv_chat_name, msg?.nick_name)

        // chat_time is in seconds and is multiplied by 1000 for milliseconds, so "120" becomes
        // 120000. An empty value or "0" shows no time.
        if (TextUtils.isEmpty(msg?.chat_time) || "0" == msg?.chat_time) {
            helper.setText(R.id.tv_chat_time, "")
        } else {
            helper.setText(R.id.tv_chat_time, TimeFormatUtils.formatRelativeTime(msg?.chat_time!!.toLong()*1000))
        }

        // setGone(id, true) makes tv_office visible, so the label shows only when is_official is
        // "1".
        if ("1" == msg?.is_official) {
            helper.setGone(R.id.tv_office, true)
        } else {
            helper.setGone(R.id.tv_office, false)
        }
        // toInt throws on non-numeric text, and a null count skips the badge update entirely.
        val unreadCount = msg?.unread_count?.toInt()
        if (unreadCount != null)
                UnreadMsgUtils.show(helper.getView<MsgView>(R.id.rtv_msg_tip), unreadCount)
    }
}
