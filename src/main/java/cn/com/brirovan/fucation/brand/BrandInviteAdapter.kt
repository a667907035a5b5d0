/*
 * Binds each InviteUser to one item_brand_invite row, showing the name, avatar, auth icon, a
 * company-and-title line and an invite button whose look depends on status. Taps on the name,
 * avatar, company line and button are registered as child clicks, so the owning screen handles
 * them through the adapter's child-click listener.
 */
package cn.com.brirovan.fucation.brand

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.InviteUser

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BrandInviteAdapter(data: List<InviteUser>?) : BaseQuickAdapter<InviteUser, BaseViewHolder>(R.layout.item_brand_invite, data) {

    override fun convert(helper: BaseViewHolder, item: InviteUser?) {
        helper.setText(R.id.tv_name,item?.nick_name)

        MyApp.appHelper.loadUrlAvatar(helper.getView<ImageView>(R.id.im_chef), item?.usr_pic)

        MyApp.appHelper.loadUrl(helper.getView<ImageView>(R.id.im_chef_icon), item?.auth_icon)

        // A blank unit or dutyname is replaced on the item itself with a placeholder string. The
        // list data is therefore changed, and later rebinds or reads see the placeholder.
        if(TextUtils.isEmpty(item?.unit)){
            item?.unit = mContext.getString(R.string.company_not_sst_with_mh)
        }
        if(TextUtils.isEmpty(item?.dutyname)){
            item?.dutyname = mContext.getString(R.string.title_not_sst_with_mh)
        }

        helper.setText(R.id.tv_user_company,item?.unit+"  "+item?.dutyname)

        helper.addOnClickListener(R.id.tv_name)
            .addOnClickListener(R.id.im_chef)
            .addOnClickListener(R.id.tv_user_company)
            .addOnClickListener(R.id.bt_invite)


        // Status 0 gets the white-on-colored invite button. Any other status, or a null item, gets
        // the grey label and grey background.
        if (item?.status == 0) {
            helper.getView<TextView>(R.id.bt_invite).setText(R.string.tv_member_invite)
            helper.getView<TextView>(R.id.bt_invite).setTextColor(ContextCompat.getColor(this.mContext, R.color.white))
            helper.getView<TextView>(R.id.bt_invite).setBackgroundResource(R.drawable.circle_2_c99700)
        } else {
            helper.getView<TextView>(R.id.bt_invite).setText(R.string.brand_member_item_apply)
            helper.getView<TextView>(R.id.bt_invite).setTextColor(ContextCompat.getColor(this.mContext, R.color.color_CCCCCC))
            helper.getView<TextView>(R.id.bt_invite).setBackgroundResource(R.drawable.circle_2_e5e5e5)
        }
    }

}
