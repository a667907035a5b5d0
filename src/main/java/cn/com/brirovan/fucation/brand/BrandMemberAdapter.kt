/*
 * Binds a list of brand members to rows of item_brand_member_content, one MemberViewHolder per
 * row. onBindViewHolder hands each member and its position to bindItem, which shows or hides the
 * avatar badge, role tag, follow or more buttons, invite or apply controls, reason text and bottom
 * dividers. It decides these from the member's string codes and from the adapter's from and
 * itemType values. Taps on the row's buttons are passed to the BrandItemClickListener with the
 * tapped view and the row position, so the listener has to tell actions apart by view.
 */
package cn.com.brirovan.fucation.brand

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fucation.address.VerticalCenterImageSpan
import cn.com.brirovan.model.BrandMemberData
import cn.com.brirovan.util.LanguageUtil

/**
 * The from and itemType strings are fixed at construction: from "1" swaps the follow button for
 * the more icon, and itemType "3" enables the reason text and picks which bottom divider is used.
 */
class BrandMemberAdapter(mContext: Context, listener: BrandItemClickListener,  from: String,data: MutableList<BrandMemberData>,  itemType: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable even though the constructor takes a non-null list; getItemCount reports 0 for null
     * or empty.
     */
    var data: MutableList<BrandMemberData>? = data
    var context: Context = mContext
    var listener: BrandItemClickListener? = listener
    /**
     * Assigned by setSelfUid, but bindItem compares rows against MyApp.userCenterData.uid instead.
     */
    private var selfUid: String? = ""
    private var inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var from: String? = from
    private var itemType: String? = itemType

    fun setSelfUid(selfUid: String) {
        this.selfUid = selfUid
    }

    /**
     * The member_status block runs after the follow block and overrides the visibility of
     * llAttention and ivMore for codes "2", "4" and "5". Moving it earlier would let the follow
     * logic show those buttons again on pending or refused rows.
     */
    private fun bindItem(holder: MemberViewHolder, data: BrandMemberData?, i: Int) {


        MyApp.appHelper.loadUrlAvatar(holder.headPic, data?.usr_pic)
        // The certification badge needs both isauth "1" and a non-empty auth_icon; otherwise it is
        // hidden so a recycled row does not keep an old badge.
        if ("1" == data?.isauth) {
            if (!data?.auth_icon.isNullOrEmpty()) {
                holder.authIcon.visibility = View.VISIBLE
                MyApp.appHelper.loadUrlOnly(holder.authIcon, data?.auth_icon)
            } else {
                holder.authIcon.visibility = View.GONE
            }
        } else {
            holder.authIcon.visibility = View.GONE
        }

        // Role "1" shows the creator tag and "2" the manager tag; any other or missing role hides
        // the tag.
        when (data?.member_role) {
            "1" -> {
                holder.memberStatus.visibility = View.VISIBLE
                holder.memberStatus.text = context.getString(R.string.brand_member_list_item_creator)
            }
            "2" -> {
                holder.memberStatus.visibility = View.VISIBLE
                holder.memberStatus.text = context.getString(R.string.brand_member_list_item_manager)
            }
            else -> {
                holder.memberStatus.visibility = View.GONE
            }
        }

        if ("1" == data?.recommend_status) {
            holder.recommendStatus.visibility = View.VISIBLE
        } else {
            holder.recommendStatus.visibility = View.GONE
        }

        holder.title.text = data?.nick_name

        // Missing unit or dutyname fall back to resource strings, so the subtitle always has two
        // space-joined parts, e.g. unit "X" with empty dutyname gives "X " followed by the title
        // fallback.
        val company = if (data?.unit.isNullOrEmpty()) {
            context.getString(R.string.company_not_sst_with_mh)
        } else {
            data?.unit
        }

        val title = if (data?.dutyname.isNullOrEmpty()) {
            context.getString(R.string.title_not_sst_with_mh)
        } else {
            data?.dutyname
        }


        holder.subTitle.text = "$company $title"

        // Elvis binds tighter than ==, so this reads (from ?: "2") == "1" and a null from takes
        // the else branch.
        if(from?:"2"=="1") {
            holder.llAttention.visibility = View.GONE
            holder.ivMore.visibility = View.VISIBLE
        } else {
            // The signed-in user's own row uses INVISIBLE rather than GONE, so the button's space
            // is kept and the row layout does not shift.
            if (data?.uid == MyApp.userCenterData.uid) {
                holder.llAttention.visibility = View.INVISIBLE
                holder.ivMore.visibility = View.GONE
            } else {
                holder.llAttention.visibility = View.VISIBLE
                holder.ivMore.visibility = View.GONE
                // Unknown or missing follow states leave the button as it is
                when (data?.follow_status) {
                    "0", "3" -> {
                        // Codes "0" and "3" show the filled follow button with its plus icon; "2"
                        // and "1" show grey states without the icon.
                        holder.llAttention.setBackgroundResource(R.drawable.circle_2_c99700)
                        holder.ivAttention.visibility = View.VISIBLE
                        holder.tvAttention.text = context.getString(R.string.find_4u_user_atten)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.white))
                    }
                    "2" -> {
                        holder.llAttention.setBackgroundResource(R.drawable.circle_2_e5e5e5)
                        holder.ivAttention.visibility = View.GONE
                        holder.tvAttention.text = context.getString(R.string.followed_eachother)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.color_CCCCCC))
                    }
                    "1" -> {
                        holder.llAttention.setBackgroundResource(R.drawable.circle_2_e5e5e5)
                        holder.ivAttention.visibility = View.GONE
                        holder.tvAttention.text = context.getString(R.string.find_4u_user_attened)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.color_CCCCCC))
                    }
                }
            }
        }

        // Status "2" shows the invite area with the in-progress text and icon, "4" shows the agree
        // and refuse controls, and "5" shows the invite area in red with the fail icon. Other
        // codes hide both areas and keep the follow or more state set above.
        when (data?.member_status) {
            "2" -> {
                holder.llAttention.visibility = View.GONE
                holder.ivMore.visibility = View.GONE
                holder.llApply.visibility = View.GONE
                holder.llInvite.visibility = View.VISIBLE
                holder.inviteTv?.text = context.getString(R.string.brand_member_item_apply)
                holder.inviteTv?.setTextColor(context.resources.getColor(R.color.color_CCCCCC))
                holder.inviteIv?.setImageResource(R.mipmap.item_company_status_member_doing)
            }
            "4" -> {
                holder.llAttention.visibility = View.GONE
                holder.ivMore.visibility = View.GONE
                holder.llApply.visibility = View.VISIBLE
                holder.llInvite.visibility = View.GONE
            }
            "5" -> {
                holder.llAttention.visibility = View.GONE
                holder.ivMore.visibility = View.GONE
                holder.llApply.visibility = View.GONE
                holder.llInvite.visibility = View.VISIBLE
                holder.inviteTv?.text = context.getString(R.string.brand_member_item_refuse)
                holder.inviteTv?.setTextColor(context.resources.getColor(R.color.color_FF3B30))
                holder.inviteIv?.setImageResource(R.mipmap.item_company_status_fail)
            }
            else -> {
                holder.llApply.visibility = View.GONE
                holder.llInvite.visibility = View.GONE
            }
        }

        // The non-empty check guarantees verify_info is non-null at the !! below; the reason is
        // only shown when itemType is "3".
        if (!data?.verify_info.isNullOrEmpty() && "3"==itemType) {
            holder.tvReason.visibility = View.VISIBLE
            showApplyReason(holder, data?.verify_info!!)
        } else {
            holder.tvReason.visibility = View.GONE
        }

        // With itemType "3", every row except the last shows viewBottom. Otherwise only the last
        // row shows viewBottom1, e.g. with 4 items only position 3 gets it.
        if ("3" == itemType) {
            if (i == this.data!!.size - 1) {
                holder.viewBottom.visibility = View.GONE
            } else {
                holder.viewBottom.visibility = View.VISIBLE
            }
        } else {
            if (i == this.data!!.size - 1) {
                holder.viewBottom1.visibility = View.VISIBLE
            } else {
                holder.viewBottom1.visibility = View.GONE
            }
        }


        // Each listener captures the position i from this bind, not the holder's current adapter
        // position.
        holder.llAttention.setOnClickListener { listener?.onItemClick(holder.llAttention, i) }
        holder.ivMore.setOnClickListener { listener?.onItemClick(holder.ivMore, i) }
        holder.applyIvRefuse.setOnClickListener { listener?.onItemClick(holder.applyIvRefuse, i) }
        holder.applyIvAgree.setOnClickListener { listener?.onItemClick(holder.applyIvAgree, i) }
        holder.llInvite.setOnClickListener { listener?.onItemClick(holder.llInvite, i) }
        holder.headPic.setOnClickListener { listener?.onItemClick(holder.headPic, i) }
    }

    /**
     * Builds the reason text. Index 0 is an icon, followed by a label styled dark and medium
     * weight, then the reason in a lighter colour.
     */
    private fun showApplyReason(holder: MemberViewHolder, reason: String) {

        // The leading blank is replaced by the icon span
        val reasonTitle = "  " + context.getString(R.string.brand_member_apply_join_reason) + reason
        val spannableString = SpannableStringBuilder(reasonTitle)

        val verticalSpan =
                VerticalCenterImageSpan(context, R.mipmap.brand_member_apply_reason)


        val foregroundColorSpan1 =
                ForegroundColorSpan(context.resources.getColor(R.color.color_333333))

        val typefaceSpan = TypefaceSpan("sans-serif-medium")

        val foregroundColorSpan2 =
                ForegroundColorSpan(context.resources.getColor(R.color.color_666666))

        // SPAN_INCLUSIVE_EXCLUSIVE on the single character 0 makes the image replace that blank.
        spannableString.setSpan(
                verticalSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The offsets are fixed counts, not computed from the label's length. For English locales,
        // characters 1 to 9 get the dark colour and medium weight and the lighter colour starts at
        // 9; for other locales these are 1 to 6 and 6.
        if (LanguageUtil.getLocaleLanguage().contains("en")) {
            spannableString.setSpan(
                    foregroundColorSpan1, 1, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                    typefaceSpan, 1, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The lighter colour runs to the builder's length, so it covers the whole appended
            // reason whatever its length.
            spannableString.setSpan(
                    foregroundColorSpan2, 9, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                    foregroundColorSpan1, 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                    typefaceSpan, 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                    foregroundColorSpan2, 6, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        holder.tvReason.text = spannableString


    }

    /**
     * A null list counts as empty, so onBindViewHolder is never called on it in that case.
     */
    override fun getItemCount() = if (data.isNullOrEmpty()) 0 else data!!.size

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MemberViewHolder; the list's
        // element at the position is passed as-is to bindItem.
        bindItem(viewholder as MemberViewHolder, data!![position], position)
    }

    /**
     * Looks up every child view once when the holder is created, so bindItem only sets their state
     * on each bind.
     */
    class MemberViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var headPic = itemView.findViewById<ImageView>(R.id.item_head_pic)
        var authIcon = itemView.findViewById<ImageView>(R.id.item_auth_icon)
        var memberStatus = itemView.findViewById<TextView>(R.id.item_tv_member_status)
        var recommendStatus = itemView.findViewById<TextView>(R.id.item_tv_recommend_status)
        var title = itemView.findViewById<TextView>(R.id.item_tv_title)
        var subTitle = itemView.findViewById<TextView>(R.id.item_tv_sub_title)
        var llAttention = itemView.findViewById<LinearLayout>(R.id.ll_attention)
        var ivAttention = itemView.findViewById<ImageView>(R.id.iv_attention)
        var tvAttention = itemView.findViewById<TextView>(R.id.tv_attention)

        var ivMore = itemView.findViewById<ImageView>(R.id.iv_more)

        var llInvite = itemView.findViewById<LinearLayout>(R.id.ll_invite)
        /**
         * These two are accessed with safe calls in bindItem, while the other views are used
         * directly.
         */
        var inviteTv = itemView.findViewById<TextView>(R.id.invite_tv)
        var inviteIv = itemView.findViewById<ImageView>(R.id.invite_iv)

        var llApply = itemView.findViewById<LinearLayout>(R.id.ll_apply)
        var applyIvRefuse = itemView.findViewById<ImageView>(R.id.apply_iv_refuse)
        var applyIvAgree = itemView.findViewById<ImageView>(R.id.apply_iv_agree)
        var tvReason = itemView.findViewById<TextView>(R.id.tv_reason)

        /**
         * viewBottom serves itemType "3" lists and viewBottom1 serves the others; bindItem sets
         * only the one that matches itemType.
         */
        var viewBottom = itemView.findViewById<View>(R.id.view_bottom)
        var viewBottom1 = itemView.findViewById<View>(R.id.view_bottom1)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the row XML are applied.
        val view = inflater.inflate(R.layout.item_brand_member_content, parent, false)
        return MemberViewHolder(view)
    }
}
