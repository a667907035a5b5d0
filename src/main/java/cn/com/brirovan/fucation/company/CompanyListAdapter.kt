/*
 * Shows a list of company accounts (shops or brands) in a RecyclerView, in one of two modes picked
 * by a string type: "1" shows each account's identity-verification status and "2" shows each
 * company's membership status. setData replaces the list, stores the type and rebinds every row.
 * onBindViewHolder fills the shared fields (avatar, names, abbreviated counts) and then branches
 * on the type to style the status chip and to attach click handlers. Those handlers post RxBus
 * events, start CompanyCreateTypeAndDetailActivity or route through AppNavigator. For any other
 * type, neither status chip is touched, so its widgets keep whatever the layout or a previous bind
 * left.
 */
package cn.com.brirovan.fucation.company

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fucation.event.ChangeIdentityEvent
import cn.com.brirovan.fucation.event.ShowJoinedCompanyDialogEvent
import cn.com.brirovan.model.CompanyData
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.AppNavigator

import com.android.rxbus.RxBus
import com.google.android.material.imageview.ShapeableImageView

/**
 * 店铺或品牌列表
 */
class CompanyListAdapter(var context: Context) : RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder>() {
    /**
     * Nullable list: getItemCount treats null as empty, but onBindViewHolder dereferences it with
     * !!, so it must be non-null whenever rows are bound.
     */
    var companies: ArrayList<CompanyData>? = ArrayList()
    private var type: String? = null

    override fun getItemCount(): Int {
        // Returns 0 for both a null list and an empty one.
        return if (companies.isNullOrEmpty()) 0 else companies!!.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_company_list, parent, false)
        return CompanyViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        MyApp.appHelper.loadUrlAlt(holder.headPic, companies!![position].usr_pic)
        holder.titleView.text = companies!![position].nick_name
        // A null or empty brand_name shows the placeholder string brand_name_null instead of a
        // blank subtitle.
        if (companies!![position].brand_name.isNullOrEmpty()) {
            holder.subTitleView.text = context.getString(R.string.brand_name_null)
        } else {
            holder.subTitleView.text = companies!![position].brand_name
        }
        //数量缩写显示
        holder.attentionView.text = TextSpanUtils.applyBrutalFont(
            context,
            TextSpanUtils.abbreviateCount(companies!![position].follow)
        )
        // Each count is passed through abbreviateCount and then styled by applyBrutalFont; the
        // fans label below takes its wording from funs via pluralizeIfNeeded.
        holder.fansView.text = TextSpanUtils.applyBrutalFont(
            context,
            TextSpanUtils.abbreviateCount(companies!![position].funs)
        )
        // The label is chosen from the same funs value as the number beside it, so the count and
        // its label agree.
        holder.fansTextView.text = TextSpanUtils.pluralizeIfNeeded(
            companies!![position].funs,
            context.getString(R.string.text_usercenter_fans)
        )
        holder.memberCountView.text = TextSpanUtils.applyBrutalFont(
            context,
            TextSpanUtils.abbreviateCount(companies!![position].member_count)
        )
        // 成员文字 根据成员数显示 复数添加“s"
        holder.memberTextView.text = TextSpanUtils.pluralizeIfNeeded(
            companies!![position].member_count,
            context.getString(R.string.tv_member)
        )

        // Account-list mode: shows the verification chip and makes the row switch identity or
        // continue verification.
        if (type == "1") {
            bindAuthStatus(holder, companies!![position].isauth)
            // The lambda reads companies!![position] when it is clicked, using the position
            // captured at this bind.
            holder.parentLayout.setOnClickListener {
                // Only isauth "1" posts ChangeIdentityEvent(uid, true); any other value, null
                // included, opens the create screen with brand_id and auth_link extras.
                if (companies!![position].isauth == "1") {
                    RxBus.getInstance()
                        .post(ChangeIdentityEvent(companies!![position].uid, true))
                } else {
                    val intent = Intent(context, CompanyCreateTypeAndDetailActivity::class.java)
                    intent.putExtra("brand_id", companies!![position].uid)
                    intent.putExtra("auth_link", companies!![position].auth_link)
                    context.startActivity(intent)
                }
            }
            holder.statusLayout.setOnClickListener {
                // A null or empty auth_link makes the chip click do nothing; otherwise the link
                // opens through the "H5" route with an empty second argument.
                if (companies!![position].auth_link.isNullOrEmpty()) return@setOnClickListener
                AppNavigator.handleRoute(
                    "H5",
                    "",
                    companies!![position].auth_link, context
                )
            }
            // The divider shows on the last row only when there are fewer than 5 rows: with 3
            // items, position 2 shows it; with 6 items, position 5 hides it. Every other row hides
            // it explicitly, because holders are recycled.
            if (position == companies!!.size - 1) {
                if (companies!!.size < 5) {
                    holder.bottomDivider.visibility = View.VISIBLE
                } else {
                    holder.bottomDivider.visibility = View.GONE
                }
            } else {
                holder.bottomDivider.visibility = View.GONE
            }
        }else if (type == "2") {
            // Member-list mode: shows the membership chip, and tapping the row opens the company's
            // profile through the "userview" route.
            bindMemberStatus(holder, companies!![position].member_status)
            holder.parentLayout.setOnClickListener {
                AppNavigator.handleRoute(
                    "userview",
                    companies!![position].uid,
                    "",
                    context
                )
            }
            holder.memberStatusLayout.setOnClickListener {
                // Status "3" posts ShowJoinedCompanyDialogEvent(uid, false) and "4" opens the
                // brand-join flow; any other status makes the tap do nothing.
                when (companies!![position].member_status) {
                    "3" -> {
                        RxBus.getInstance()
                            .post(ShowJoinedCompanyDialogEvent(companies!![position].uid, false))
                    }

                    "4" -> {
                        AppNavigator.openBrandJoin(context, companies!![position].uid)

                    }
                }
            }
        }
        // Runs for every type. bottomView shows only under the last row, and every other row hides
        // it explicitly so a recycled last-row holder does not keep it.
        if (position == companies!!.size - 1) {
            holder.bottomView.visibility = View.VISIBLE
        } else {
            holder.bottomView.visibility = View.GONE
        }
    }

    /**
     * 绑定身份认证状态
     */
    fun bindAuthStatus(holder: CompanyViewHolder?, isAuth: String?) {
        // Showing one chip and hiding the other keeps a holder recycled from the other mode from
        // showing both.
        holder?.statusLayout?.visibility = View.VISIBLE
        holder?.memberStatusLayout?.visibility = View.GONE
        // Values other than "0" to "3", null included, leave the background, text, colour and icon
        // from whatever row this holder showed before.
        when (isAuth) {
            "0" -> {
                holder?.statusLayout?.setBackgroundResource(R.drawable.circle_2_1a333333)
                holder?.statusText?.text =
                    context.getString(R.string.company_create_id_verification_status_button_fail)
                holder?.statusText?.setTextColor(context.resources.getColor(R.color.color_999999))
                holder?.statusIcon?.setImageResource(R.mipmap.item_company_status_no)
            }

            "1" -> {
                holder?.statusLayout?.setBackgroundResource(R.drawable.circle_2_1ac99700)
                holder?.statusText?.text =
                    context.getString(R.string.company_create_id_verification_status_button_success)
                holder?.statusText?.setTextColor(context.resources.getColor(R.color.color_main))
                holder?.statusIcon?.setImageResource(R.mipmap.item_company_status_success)
            }

            "2" -> {
                holder?.statusLayout?.setBackgroundResource(R.drawable.circle_2_1a1ed760)
                holder?.statusText?.text =
                    context.getString(R.string.company_list_account_id_verification_doing)
                holder?.statusText?.setTextColor(context.resources.getColor(R.color.color_1ED760))
                holder?.statusIcon?.setImageResource(R.mipmap.item_company_status_doing)
            }

            "3" -> {
                holder?.statusLayout?.setBackgroundResource(R.drawable.circle_2_1aff3b30)
                holder?.statusText?.text =
                    context.getString(R.string.company_list_account_id_verification_fail)
                holder?.statusText?.setTextColor(context.resources.getColor(R.color.color_FF3B30))
                holder?.statusIcon?.setImageResource(R.mipmap.item_company_status_fail)
            }
        }
    }

    /**
     * 绑定成员状态
     */
    fun bindMemberStatus(holder: CompanyViewHolder?, memberStatus: String?) {
        // Mirrors bindAuthStatus: the membership chip is visible and the verification chip is
        // hidden.
        holder?.statusLayout?.visibility = View.GONE
        holder?.memberStatusLayout?.visibility = View.VISIBLE
        // Only "1", "3" and "4" are styled; any other value, such as "2" or null, leaves the
        // previous text and icon.
        when (memberStatus) {
            "1" -> {
                holder?.memberStatusText?.text =
                    context.getString(R.string.company_list_account_member_status_joined)
                holder?.memberStatusText?.setTextColor(context.resources.getColor(R.color.color_CCCCCC))
                // Joined members get no icon; "3" and "4" make the icon visible again, because a
                // recycled holder may have hidden it.
                holder?.memberStatusIcon?.visibility = View.GONE
            }

            "3" -> {
                holder?.memberStatusText?.text =
                    context.getString(R.string.company_list_account_member_status_fail)
                holder?.memberStatusText?.setTextColor(context.resources.getColor(R.color.color_FF3B30))
                holder?.memberStatusIcon?.visibility = View.VISIBLE
                holder?.memberStatusIcon?.setImageResource(R.mipmap.item_company_status_fail)
            }

            "4" -> {
                holder?.memberStatusText?.text =
                    context.getString(R.string.company_list_account_member_status_doing)
                holder?.memberStatusText?.setTextColor(context.resources.getColor(R.color.color_CCCCCC))
                holder?.memberStatusIcon?.visibility = View.VISIBLE
                holder?.memberStatusIcon?.setImageResource(R.mipmap.item_company_status_member_doing)
            }
        }
    }

    /**
     * Sets the field only and triggers no rebind; rows already on screen keep their old mode until
     * the adapter is notified, as setData does.
     */
    fun setType(type: String?) {
        this.type = type
    }

    fun getType(): String? {
        return type
    }

    /**
     * Clears the current list before replacing the reference. If the caller passes the adapter's
     * own list back in, it is kept as it is and not cleared.
     */
    fun setData(data: ArrayList<CompanyData>, type: String) {
        if (companies !== data) companies?.clear()
        companies = data
        setType(type)
        // Rebinds every row, so the new type applies to all visible holders at once.
        notifyDataSetChanged()
    }

    /**
     * Each view is looked up once per holder, so binding only assigns values.
     */
    inner class CompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //父布局
        val parentLayout = itemView.findViewById<LinearLayout>(R.id.item_company_ll_parent)

        //头像
        val headPic = itemView.findViewById<ShapeableImageView>(R.id.item_company_head_pic)

        //标题
        val titleView = itemView.findViewById<TextView>(R.id.item_company_tv_title)

        //子标题
        val subTitleView = itemView.findViewById<TextView>(R.id.item_company_tv_sub_title)

        //关注数
        val attentionView = itemView.findViewById<TextView>(R.id.item_company_tv_attention)

        //粉丝
        val fansView = itemView.findViewById<TextView>(R.id.item_company_tv_fans)
        /**
         * Label next to the fans count, filled by pluralizeIfNeeded.
         */
        val fansTextView = itemView.findViewById<TextView>(R.id.tv_fans_text)

        //成员数
        val memberCountView = itemView.findViewById<TextView>(R.id.item_company_tv_member)
        /**
         * Label next to the member count, pluralized from member_count.
         */
        val memberTextView = itemView.findViewById<TextView>(R.id.tv_member_text)

        //(账号列表)身份验证状态
        val statusLayout = itemView.findViewById<LinearLayout>(R.id.item_company_ll_status)
        /**
         * Text and icon inside statusLayout, restyled by bindAuthStatus for each isauth value.
         */
        val statusText = itemView.findViewById<TextView>(R.id.item_company_tv_status)
        val statusIcon = itemView.findViewById<ImageView>(R.id.item_company_iv_status)

        //(成员列表)成员状态
        val memberStatusLayout =
            itemView.findViewById<LinearLayout>(R.id.item_company_ll_member_status)
        /**
         * Text and icon inside memberStatusLayout, set by bindMemberStatus; the icon is hidden for
         * joined members.
         */
        val memberStatusText = itemView.findViewById<TextView>(R.id.item_company_tv_member_status)
        val memberStatusIcon = itemView.findViewById<ImageView>(R.id.item_company_iv_member_status)

        //最后一项的底部视图
        val bottomView = itemView.findViewById<View>(R.id.view_bottom)

        //当账号列表少于5个时，最后一项下面有一条分割线
        val bottomDivider = itemView.findViewById<View>(R.id.view_bottom_133)
    }
}
