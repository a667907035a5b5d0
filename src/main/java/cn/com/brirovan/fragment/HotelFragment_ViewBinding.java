/*
 * Binds the views of a profile-style fragment layout (header images, name and counter texts, a
 * banner, a list and toolbar pieces) into fields of a HotelFragment, then releases them. The
 * constructor looks up each id under the given root view and assigns the result to the fragment,
 * so it can only run after that view hierarchy exists. unbind() is the matching teardown: it nulls
 * the same fields and the stored target so the fragment stops holding the views. The pair is
 * one-shot, and a second unbind() throws.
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

public class HotelFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). When it is null, the binding has already been
   * released.
   */
  private HotelFragment target;

  /**
   * All 35 lookups are required. Each one searches source's subtree for the id and casts the view
   * to the given class. A missing view or a wrong type throws IllegalStateException, and the
   * quoted "field '...'" text names the field in the message. A layout change that drops or
   * retypes one of these ids therefore fails here at bind time, not later when the field is used.
   */
  @UiThread
  public HotelFragment_ViewBinding(HotelFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.id_usercenter_title_bg_iv, "field 'mIvHead'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.id_usercenter_share_iv, "field 'mIvShare'", ImageView.class);
    target.mIvUserHeadPic = Utils.findRequiredViewAsType(source, R.id.id_usercenter_userpic_iv, "field 'mIvUserHeadPic'", ImageView.class);
    target.mTvAttentions = Utils.findRequiredViewAsType(source, R.id.id_usercenter_attention_tv, "field 'mTvAttentions'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.id_usercenter_fans_tv, "field 'mTvFans'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.id_usercenter_fans_count_tv, "field 'mTvFansCount'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_username_tv, "field 'mTvUserName'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.id_usercenter_desc_tv, "field 'mTvDuty'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.id_usercenter_detail_tv, "field 'mTvUnit'", TextView.class);
    target.mIvVicon = Utils.findRequiredViewAsType(source, R.id.id_usercenter_v_icon_iv, "field 'mIvVicon'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.id_usercenter_back_iv, "field 'mIvBack'", ImageView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.id_usercenter_message_rl, "field 'mRlMessage'", RelativeLayout.class);
    // Despite the field's name, the binding asks for an ImageView. The view with this id in the
    // layout must be an ImageView, or the cast check throws.
    target.mLlAttentionWarrper = Utils.findRequiredViewAsType(source, R.id.iv_usercenter_attention, "field 'mLlAttentionWarrper'", ImageView.class);
    target.mVpBrand = Utils.findRequiredViewAsType(source, R.id.id_usercenter_brand_vp, "field 'mVpBrand'", BGABanner.class);
    target.mLlAttentionDescWarrper = Utils.findRequiredViewAsType(source, R.id.id_attention_desc_warrper_ll, "field 'mLlAttentionDescWarrper'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.id_usercenter_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvToolbarBG = Utils.findRequiredViewAsType(source, R.id.id_usercenter_toolbar_bg_view, "field 'mIvToolbarBG'", ImageView.class);
    // findRequiredView only checks that the view is present and does no cast. Any view type under
    // this id, and the next one, is accepted.
    target.mViewToolbarBG = Utils.findRequiredView(source, R.id.id_usercenter_toolbar_bg_warrper_fl, "field 'mViewToolbarBG'");
    target.id_usercentertab_view = Utils.findRequiredView(source, R.id.id_usercentertab_view, "field 'id_usercentertab_view'");
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_title_name_tv, "field 'mTvTitleName'", TextView.class);
    target.mTvXq = Utils.findRequiredViewAsType(source, R.id.tv_company_xq, "field 'mTvXq'", TextView.class);
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.tv_company_gz, "field 'mTvGz'", TextView.class);
    target.mBrandRv = Utils.findRequiredViewAsType(source, R.id.brand_rv, "field 'mBrandRv'", RecyclerView.class);
    target.layout_no = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layout_no'", LinearLayout.class);
    // These second avatar, badge, name and follow bindings use their own ids. Both sets must
    // therefore be present in the layout for binding to succeed.
    target.mIvUserHeadPic2 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_userpic_iv2, "field 'mIvUserHeadPic2'", ImageView.class);
    target.mIvVicon2 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_v_icon, "field 'mIvVicon2'", ImageView.class);
    target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.id_usercenter_username_tv2, "field 'mTvUserName2'", TextView.class);
    target.mLlAttentionWarrper2 = Utils.findRequiredViewAsType(source, R.id.iv_usercenter_attention_2, "field 'mLlAttentionWarrper2'", ImageView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", RelativeLayout.class);
    target.im_top = Utils.findRequiredViewAsType(source, R.id.im_top, "field 'im_top'", ImageView.class);
    target.ly_member = Utils.findRequiredViewAsType(source, R.id.ly_member, "field 'ly_member'", LinearLayout.class);
    target.tv_company_num = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tv_company_num'", TextView.class);
    target.tv_company_num_title = Utils.findRequiredViewAsType(source, R.id.tv_company_num_title, "field 'tv_company_num_title'", TextView.class);
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. A binding added above needs a
    // matching line here, or the fragment keeps a reference to the old view after unbind.
    target.mRefreshLayout = null;
    target.mIvHead = null;
    target.mIvShare = null;
    target.mIvUserHeadPic = null;
    target.mTvAttentions = null;
    target.mTvFans = null;
    target.mTvFansCount = null;
    target.mTvUserName = null;
    target.mTvDuty = null;
    target.mTvUnit = null;
    target.mIvVicon = null;
    target.mIvBack = null;
    target.mRlMessage = null;
    target.mLlAttentionWarrper = null;
    target.mVpBrand = null;
    target.mLlAttentionDescWarrper = null;
    target.mAppBarLayout = null;
    target.mIvToolbarBG = null;
    target.mViewToolbarBG = null;
    target.id_usercentertab_view = null;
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
    target.tv_slogan = null;
  }
}
