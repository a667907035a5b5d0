/*
 * Shows a chat conversation of ChatChildData items in a RecyclerView, using three row layouts: the
 * current user's messages, other people's messages, and one shared notice row for system,
 * rich-text and notice items. getItemViewType and onBindViewHolder classify each item the same
 * way, by type and uid, so the holder built by onCreateViewHolder is the one the bind step casts
 * to. Each chat row decides whether to show its time by comparing itself with the item at the next
 * position. Notice spacing also depends on the next item. Image messages open a viewer on click,
 * and a long click offers a save dialog whose confirm button hands the URL to Glide and
 * SaveImageTarget.
 */
package cn.com.brirovan.fucation.conversation

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.ChatChildData
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.NoticePopups
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.TimeFormatUtils
import cn.com.brirovan.widget.ConfirmDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.imageview.ShapeableImageView

class ConversationAdapter(mContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public because SaveImageTarget reads it as the context for saving. It is also the context
     * for dialogs, navigation, text spans and Glide.
     */
    var activity: Activity
    private var inflater: LayoutInflater

    /**
     * Codes returned by getItemViewType and switched on in onCreateViewHolder. SYSTEM, RICH_TEXT
     * and NOTICE all share the notice layout.
     */
    companion object ViewTypes {
        const val  VIEW_TYPE_SELF = 0
        const val  VIEW_TYPE_OTHER = 1
        const val  VIEW_TYPE_SYSTEM = 2
        const val  VIEW_TYPE_RICH_TEXT = 3
        const val  VIEW_TYPE_NOTICE = 4
    }

    /**
     * While this is null, getItemCount returns 0, so the methods below that use messages!! are not
     * reached for any position.
     */
    var messages: List<ChatChildData>? = null

    /**
     * Replaces the whole list and redraws every row. Time labels and notice spacing depend on the
     * neighbouring item, so a full refresh keeps neighbours consistent too.
     */
    fun updateMessages(messages: List<ChatChildData>?) {
        this.messages = messages
        notifyDataSetChanged()
    }

    init {
        inflater = LayoutInflater.from(mContext)
        activity = mContext
    }

    override fun getItemCount(): Int = messages?.size ?: 0

    /**
     * Type "1" is split by comparing the item's uid with the logged-in user's uid. Any other or
     * null type falls back to VIEW_TYPE_OTHER. For example, type "1" with uid equal to
     * MyApp.userInfo.uid gives VIEW_TYPE_SELF.
     */
    override fun getItemViewType(position: Int): Int =
        when (messages?.get(position)?.type) {
            "2" -> VIEW_TYPE_SYSTEM
            "3" -> VIEW_TYPE_RICH_TEXT
            "4" -> VIEW_TYPE_NOTICE
            "1" -> {
                if (messages?.get(position)?.uid == MyApp.userInfo.uid) {
                    VIEW_TYPE_SELF
                } else {
                    VIEW_TYPE_OTHER
                }
            }
            else -> VIEW_TYPE_OTHER
        }

    /**
     * Repeats the classification of getItemViewType. If the two drift apart, these casts throw
     * ClassCastException.
     */
    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        viewholder.let {
            when (messages!![position].type) {
                "1" -> {
                    if (messages!![position].uid == MyApp.userInfo.uid) {
                        bindSelfMessage(viewholder as SelfViewHolder, messages!![position], position)
                    } else {
                        bindOtherMessage(viewholder as OtherViewHolder, messages!![position], position)
                    }
                }
                "2", "3", "4" -> {
                    bindNoticeMessage(viewholder as NoticeViewHolder, messages!![position], position)
                }

                else -> {
                    bindOtherMessage(viewholder as OtherViewHolder, messages!![position], position)
                }
            }
        }
    }

    /**
     * msg_type "1" means content holds an image URL; any other msg_type is shown as text with
     * emoji spans. Views are set visible or gone in both branches because recycled holders keep
     * their state from the previous message.
     */
    private fun bindSelfMessage(holder: SelfViewHolder, message: ChatChildData?, position: Int) {
        showTimeLabel(holder.contentLayout, holder.timeView, position)

        if (message?.msg_type == "1") {
            holder.contentText.visibility = View.GONE
            holder.contentImage.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(holder.contentImage, message?.content)
            // The viewer gets a one-item list holding this URL. A null content becomes an empty
            // string.
            holder.contentImage.setOnClickListener {
                NoticePopups.factory.showFoodImages(activity, mutableListOf(message?.content ?: ""), (message?.content ?: ""))
            }
            // Saving is offered only for non-empty content. Returning true consumes the long click
            // in both cases.
            holder.contentImage.setOnLongClickListener {
                if (!message?.content.isNullOrEmpty()) {
                    showSaveImageDialog(message?.content ?: "")
                }
                return@setOnLongClickListener true
            }
        } else {
            holder.contentText.visibility = View.VISIBLE
            holder.contentImage.visibility = View.GONE
            holder.contentText.text = TextSpanUtils.addHotEmoji(activity, holder.contentText, message?.content)
        }
        MyApp.appHelper.loadUrl(holder.headImage, message?.usr_pic)
        // Pendant and badge are shown or hidden explicitly, so a recycled row never keeps another
        // message's decoration.
        if (message?.avatar_pendant.isNullOrEmpty()) {
            holder.pendantView.visibility = View.GONE
        }else{
            holder.pendantView.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(holder.pendantView, message?.avatar_pendant)
        }

        if (!message?.auth_icon.isNullOrEmpty()) {
            holder.authIconView.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(holder.authIconView, message?.auth_icon)
        } else {
            holder.authIconView.visibility = View.GONE
        }

        holder.headImage.setOnClickListener {
            // For own messages the profile opened is always the logged-in user's, not message.uid.
            AppNavigator.handleRoute("userview",MyApp.userInfo.uid,"", activity)
        }

        // Only the row at position 0 shows the bottom spacer.
        if (position == 0) {
            holder.bottomView.visibility = View.VISIBLE
        }else{
            holder.bottomView.visibility = View.GONE
        }
    }

    /**
     * Types "2" and "3" get 16dp top padding. Type "3" text is built from content, highlight and
     * link, and its spans need LinkMovementMethod to receive clicks. Type "4" spacing depends on
     * the item that follows it.
     */
    private fun bindNoticeMessage(holder: NoticeViewHolder, message: ChatChildData?, position: Int) {

        if (message?.type == "2") {
            holder.contentText.text = message?.content
            holder.contentText.setPadding(0, MyApp.dpToPx(16), 0, 0)
        } else if (message?.type == "3") {
            holder.contentText.text = TextSpanUtils.makeLinkSpan(activity,message?.content, message?.highlight,message?.link)
            holder.contentText.movementMethod = LinkMovementMethod.getInstance()

            holder.contentText.setPadding(0, MyApp.dpToPx(16), 0, 0)
        }else if (message?.type == "4") {
            holder.contentText.text = message?.content
            val size = messages!!.size
            // For example, a notice at position 3 followed by a type "4" item gets 8dp. If it is
            // followed by anything else, or is the last item, it gets 24dp.
            if (position != size - 1) {
                // Consecutive notices sit closer together
                val type: String? = messages!![position+1].type
                if (type == "4") {
                    holder.contentText.setPadding(0, MyApp.dpToPx(8), 0, 0)
                } else {
                    holder.contentText.setPadding(0, MyApp.dpToPx(24), 0, 0)
                }
            }else{
                holder.contentText.setPadding(0, MyApp.dpToPx(24), 0, 0)
            }

        }

        if (position == 0) {
            holder.bottomView.visibility = View.VISIBLE
        }else{
            holder.bottomView.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the time label of a chat row. When the label is hidden, its spacing moves
     * onto the content layout, so rows keep a gap either way. The last position always shows its
     * time, with 16dp above it.
     */
    private fun showTimeLabel(contentLayout: LinearLayout, timeView: TextView, position: Int) {
        val size = messages!!.size
        when (position) {
            size - 1 -> {
                timeView.visibility = View.VISIBLE
                timeView.setPadding(0, MyApp.dpToPx(16), 0, MyApp.dpToPx(8))
                contentLayout.setPadding(0, 0, 0, 0)
                // add_time is treated as seconds and scaled to milliseconds. The !! throws if
                // add_time is null.
                timeView.text = TimeFormatUtils.formatRelativeTime(messages!![position].add_time!!.toLong() * 1000L)
            }
            else -> {
                val type = messages!![position + 1].type
                // If the next item is any notice type, this row's time is always shown, with 24dp
                // above it, and the minute comparison is skipped.
                if (type == "2" || messages!![position + 1].type == "3" || messages!![position + 1].type == "4") {
                    timeView.visibility = View.VISIBLE
                    timeView.setPadding(0, MyApp.dpToPx(24), 0, MyApp.dpToPx(8))
                    contentLayout.setPadding(0, 0, 0, 0)
                    timeView.text = TimeFormatUtils.formatRelativeTime(messages!![position].add_time!!.toLong() * 1000L)
                    return
                }

                // The time is hidden when the neighbouring message is less than five minutes apart
                val nextTime: Long = messages!![position + 1].add_time!!.toLong() * 1000L
                val currTime: Long = messages!![position].add_time!!.toLong() * 1000L
                // Whole minutes of the current time minus the next time, by integer division. For
                // example, add_time 1000 here and 700 next gives 300000 ms, which is 5 minutes, so
                // the label is shown. Values of 1000 and 760 give 4, so it is hidden. If the next
                // item is later, the difference is negative and the label is hidden.
                val timeExpand = (currTime - nextTime) / 1000 / 60
                if (timeExpand < 5) {
                    timeView.visibility = View.GONE
                    // The 16dp that the hidden label would have taken goes onto the content above
                    // it.
                    contentLayout.setPadding(0, MyApp.dpToPx(16), 0, 0)
                } else {
                    timeView.visibility = View.VISIBLE
                    timeView.setPadding(0, MyApp.dpToPx(24), 0, MyApp.dpToPx(8))
                    contentLayout.setPadding(0, 0, 0, 0)
                    timeView.text = TimeFormatUtils.formatRelativeTime(messages!![position].add_time!!.toLong() * 1000L)
                }
            }
        }
    }



    /**
     * Same flow as bindSelfMessage, with two differences: the avatar loads through loadUrlAvatar,
     * and tapping it opens the sender's profile by message.uid.
     */
    private fun bindOtherMessage(holder: OtherViewHolder, message: ChatChildData?, position: Int) {
        showTimeLabel(holder.contentLayout, holder.timeView, position)

        if (message?.msg_type == "1") {
            holder.contentText.visibility = View.GONE
            holder.contentImage.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(holder.contentImage, message?.content)
            holder.contentImage.setOnClickListener {

                NoticePopups.factory.showFoodImages(activity, mutableListOf(message?.content ?: ""), (message?.content ?: ""))
            }
            holder.contentImage.setOnLongClickListener {
                if (!message?.content.isNullOrEmpty()) {
                    showSaveImageDialog(message?.content ?: "")
                }
                return@setOnLongClickListener true
            }
        } else {
            holder.contentText.visibility = View.VISIBLE
            holder.contentImage.visibility = View.GONE
            holder.contentText.text = TextSpanUtils.addHotEmoji(activity, holder.contentText, message?.content)
        }

        MyApp.appHelper.loadUrlAvatar(holder.headImage, message?.usr_pic)
        if (message?.avatar_pendant.isNullOrEmpty()) {
            holder.pendantView.visibility = View.GONE
        }else{
            holder.pendantView.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(holder.pendantView, message?.avatar_pendant)
        }
        if (!message?.auth_icon.isNullOrEmpty()) {
            holder.authIconView.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(holder.authIconView, message?.auth_icon)
        } else {
            holder.authIconView.visibility = View.GONE
        }
        holder.headImage.setOnClickListener {
            AppNavigator.handleRoute("userview",message?.uid,"", activity)
        }
        if (position == 0) {
            holder.bottomView.visibility = View.VISIBLE
        }else{
            holder.bottomView.visibility = View.GONE
        }
    }



    /**
     * Only the confirm button triggers saveImage. The cancel callback is empty.
     */
    private fun showSaveImageDialog(mUrl: String) {
        ConfirmDialog(activity).apply {
            setTitleText("保存图片")
            setMessage("确定要保存这张图片到相册吗？")
            setYesButton("确定") { saveImage(mUrl) }
            setNoButton("取消") { }
        }.show()
    }

    /**
     * An empty URL returns early. Glide decodes the image as RGB_565, which has no alpha channel
     * and uses 2 bytes per pixel, and delivers the bitmap to SaveImageTarget, which writes it out.
     */
    private fun saveImage(mUrl: String) {
        if (mUrl.isEmpty()) return

        Glide.with(activity)
            .asBitmap()
            .format(DecodeFormat.PREFER_RGB_565)
            .load(mUrl)
            .into(SaveImageTarget(mUrl,this))
    }

    /**
     * Each view type maps to one layout, and unknown codes get the other-side layout. This must
     * stay in step with the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_SELF -> SelfViewHolder(inflater.inflate(R.layout.item_conversation_me, parent, false))
            VIEW_TYPE_SYSTEM, VIEW_TYPE_RICH_TEXT,VIEW_TYPE_NOTICE -> NoticeViewHolder(inflater.inflate(R.layout.item_conversation_notice, parent, false))
            else -> OtherViewHolder(inflater.inflate(R.layout.item_conversation_other_side, parent, false))
        }

    /**
     * Views are looked up once when the holder is created, so binding only reassigns content and
     * visibility.
     */
    class OtherViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var contentLayout: LinearLayout = itemView.findViewById(R.id.ll_content)
        var timeView: TextView= itemView.findViewById(R.id.tv_time)
        var contentText: TextView= itemView.findViewById(R.id.tv_content)
        var contentImage: ImageView= itemView.findViewById(R.id.iv_content_image)
        var headImage: ShapeableImageView= itemView.findViewById(R.id.item_head_pic)
        var pendantView: ImageView= itemView.findViewById(R.id.iv_pendant)
        var authIconView: ImageView= itemView.findViewById(R.id.item_auth_icon)
        var bottomView: View= itemView.findViewById(R.id.view_bottom)
    }

    /**
     * Uses the same view ids as OtherViewHolder but is inflated from the item_conversation_me
     * layout.
     */
    class SelfViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        var contentLayout: LinearLayout = itemView.findViewById(R.id.ll_content)
        var timeView: TextView= itemView.findViewById(R.id.tv_time)
        var contentText: TextView= itemView.findViewById(R.id.tv_content)
        var contentImage: ImageView= itemView.findViewById(R.id.iv_content_image)
        var headImage: ShapeableImageView= itemView.findViewById(R.id.item_head_pic)
        var pendantView: ImageView= itemView.findViewById(R.id.iv_pendant)
        var authIconView: ImageView= itemView.findViewById(R.id.item_auth_icon)
        var bottomView: View= itemView.findViewById(R.id.view_bottom)
    }

    /**
     * Shared by all three notice types, so it only holds the text and the bottom spacer.
     */
    class NoticeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var contentText: TextView= itemView.findViewById(R.id.tv_content)
        var bottomView: View= itemView.findViewById(R.id.view_bottom)
    }
}
