/*
 * Binds the views of a BrandCenterFragment layout to that fragment's fields and later releases
 * them. The constructor looks up each id inside the given source view and writes the result
 * straight into a field of target, so those fields must be reachable from this package and the
 * layout must contain every id. unbind forgets the stored target and then sets each field the
 * constructor wrote back to null. The two calls form a pair: construct once, then unbind once.
 */
package cn.com.brirovan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which uses null as
   * its marker that the bindings are already cleared.
   */
  private BrandCenterFragment target;

  /**
   * Must run on the main thread, since it reads the view tree. Each findRequiredViewAsType call
   * throws an IllegalStateException naming the field if the id is absent from source or the view
   * is not of the requested class. So a layout change that drops or retypes any of these views
   * makes construction fail at once, rather than leaving a null field. The quoted string is used
   * only in that error message.
   */
  @UiThread
  public BrandCenterFragment_ViewBinding(BrandCenterFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131298636, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.id_usercenter_menu_iv, "field 'mIvMenu'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.id_usercenter_title_bg_iv, "field 'mIvHead'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.id_usercenter_share_iv, "field 'mIvShare'", ImageView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.id_usercenter_message_iv, "field 'mIvMessage'", ImageView.class);
    target.mIvUserHeadPic = Utils.findRequiredViewAsType(source, R.id.id_usercenter_userpic_iv, "field 'mIvUserHeadPic'", ImageView.class);
    target.mTvAttentions = Utils.findRequiredViewAsType(source, R.id.id_usercenter_attention_tv, "field 'mTvAttentions'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.id_usercenter_fans_tv, "field 'mTvFans'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.id_usercenter_fans_count_tv, "field 'mTvFansCount'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_username_tv, "field 'mTvUserName'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.id_usercenter_desc_tv, "field 'mTvDuty'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.id_usercenter_detail_tv, "field 'mTvUnit'", TextView.class);
    target.mTvMessageReddot = Utils.findRequiredViewAsType(source, R.id.id_usercenter_message_reddot_tv, "field 'mTvMessageReddot'", TextView.class);
    // findRequiredView returns a plain View with no class check, so any kind of view at this id is
    // accepted.
    target.mViewMenuReddot = Utils.findRequiredView(source, R.id.id_usercenter_menu_reddot_tv, "field 'mViewMenuReddot'");
    target.mIvVicon = Utils.findRequiredViewAsType(source, R.id.id_usercenter_v_icon_iv, "field 'mIvVicon'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.id_usercenter_back_iv, "field 'mIvBack'", ImageView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.id_usercenter_message_rl, "field 'mRlMessage'", RelativeLayout.class);
    // Requested as an ImageView, so the element at this id in the layout must be an ImageView or a
    // subclass of it, whatever the field name suggests.
    target.mLlAttentionWarrper = Utils.findRequiredViewAsType(source, R.id.iv_usercenter_attention, "field 'mLlAttentionWarrper'", ImageView.class);
    target.mRlMenuWarrper = Utils.findRequiredViewAsType(source, R.id.id_usercenter_menu_warrper_rl, "field 'mRlMenuWarrper'", RelativeLayout.class);
    target.mVpBrand = Utils.findRequiredViewAsType(source, R.id.id_usercenter_brand_vp, "field 'mVpBrand'", BGABanner.class);
    target.mLlAttentionDescWarrper = Utils.findRequiredViewAsType(source, R.id.id_attention_desc_warrper_ll, "field 'mLlAttentionDescWarrper'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.id_usercenter_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvToolbarBG = Utils.findRequiredViewAsType(source, R.id.id_usercenter_toolbar_bg_view, "field 'mIvToolbarBG'", ImageView.class);
    target.mViewToolbarBG = Utils.findRequiredView(source, R.id.id_usercenter_toolbar_bg_warrper_fl, "field 'mViewToolbarBG'");
    target.id_usercentertab_view = Utils.findRequiredView(source, R.id.id_usercentertab_view, "field 'id_usercentertab_view'");
    target.mViewFansRedDote = Utils.findRequiredView(source, R.id.id_usercenter_fans_reddote_view, "field 'mViewFansRedDote'");
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_title_name_tv, "field 'mTvTitleName'", TextView.class);
    target.mTvXq = Utils.findRequiredViewAsType(source, R.id.tv_company_xq, "field 'mTvXq'", TextView.class);
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.tv_company_gz, "field 'mTvGz'", TextView.class);
    target.mBrandRv = Utils.findRequiredViewAsType(source, R.id.brand_rv, "field 'mBrandRv'", RecyclerView.class);
    target.layout_no = Utils.findRequiredViewAsType(source, 2131297747, "field 'layout_no'", LinearLayout.class);
    // These second avatar, icon, name and attention views are looked up under their own ids. They
    // are distinct views from the first set, and the fragment has to update each pair separately.
    target.mIvUserHeadPic2 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_userpic_iv2, "field 'mIvUserHeadPic2'", ImageView.class);
    target.mIvVicon2 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_v_icon, "field 'mIvVicon2'", ImageView.class);
    target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_username_tv2, "field 'mTvUserName2'", TextView.class);
    target.mLlAttentionWarrper2 = Utils.findRequiredViewAsType(source, R.id.iv_usercenter_attention_2, "field 'mLlAttentionWarrper2'", ImageView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", RelativeLayout.class);
    target.im_top = Utils.findRequiredViewAsType(source, R.id.im_top, "field 'im_top'", ImageView.class);
    target.ly_member = Utils.findRequiredViewAsType(source, R.id.ly_member, "field 'ly_member'", LinearLayout.class);
    target.tv_company_num = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tv_company_num'", TextView.class);
    target.tv_company_num_title = Utils.findRequiredViewAsType(source, R.id.tv_company_num_title, "field 'tv_company_num_title'", TextView.class);
    target.layout_invite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'layout_invite'", RelativeLayout.class);
    // The third avatar, icon, agree/refuse images and text views are required like all the others.
    // They must exist in the layout even when the fragment keeps them hidden.
    target.userpic_iv3 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_userpic_iv3, "field 'userpic_iv3'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.im_agree = Utils.findRequiredViewAsType(source, R.id.im_agree, "field 'im_agree'", ImageView.class);
    target.im_refuse = Utils.findRequiredViewAsType(source, R.id.im_refuse, "field 'im_refuse'", ImageView.class);
    target.des_tv3 = Utils.findRequiredViewAsType(source, R.id.id_des_tv3, "field 'des_tv3'", TextView.class);
    target.username_tv3 = Utils.findRequiredViewAsType(source, R.id.id_username_tv3, "field 'username_tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local variable so the field can be cleared before the view
    // fields are nulled through the local.
    BrandCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later unbind reaches the check above and stops
    // there.
    this.target = null;

    // Every field the constructor set is nulled here, in the same order, so the fragment no longer
    // holds these views after unbinding. A binding added to the constructor needs a matching line
    // here, or its view stays referenced.
    target.mRefreshLayout = null;
    target.mIvMenu = null;
    target.mIvHead = null;
    target.mIvShare = null;
    target.mIvMessage = null;
    target.mIvUserHeadPic = null;
    target.mTvAttentions = null;
    target.mTvFans = null;
    target.mTvFansCount = null;
    target.mTvUserName = null;
    target.mTvDuty = null;
    target.mTvUnit = null;
    target.mTvMessageReddot = null;
    target.mViewMenuReddot = null;
    target.mIvVicon = null;
    target.mIvBack = null;
    target.mRlMessage = null;
    target.mLlAttentionWarrper = null;
    target.mRlMenuWarrper = null;
    target.mVpBrand = null;
    target.mLlAttentionDescWarrper = null;
    target.mAppBarLayout = null;
    target.mIvToolbarBG = null;
    target.mViewToolbarBG = null;
    target.id_usercentertab_view = null;
    target.mViewFansRedDote = null;
    target.mTvTitleName = null;
    target.mTvXq = null;
    target.mTvGz = null;
    target.mBrandRv = null;
    target.layout_no = null;
    target.mIvUserHeadPic2 = null;
    target.mIvVicon2 = null;
    target.mTvUserName2 = null;
    target.mLlAttentionWarrper2 = null;
    target.layout_info = null;
    target.im_top = null;
    target.ly_member = null;
    target.tv_company_num = null;
    target.tv_company_num_title = null;
    target.layout_invite = null;
    target.userpic_iv3 = null;
    target.iv_icon = null;
    target.im_agree = null;
    target.im_refuse = null;
    target.des_tv3 = null;
    // The last field cleared. Constructor and unbind each handle the same 47 fields, one for one.
    target.username_tv3 = null;
  }
}
