/*
 * Binds 36 view fields of UserCenterFragment from its inflated layout and sets the same 36 fields
 * to null on unbind, following the same pattern as the other binding class. The constructor takes
 * the fragment and the root view to search, is marked for the UI thread, and an instance can be
 * unbound only once.
 */
package cn.com.brirovan.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null to mark the binding as cleared.
   */
  private UserCenterFragment target;

  /**
   * Each lookup searches source, the view passed in, by resource id. Any id absent from that
   * hierarchy, or bound to a view of another class, makes construction throw and leaves the later
   * fields unset.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    // The target fields are written directly from this class, so on the fragment they must be
    // visible to this package, which means not private.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_usercenter_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.id_usercenter_title_bg_iv, "field 'mIvHead'", ImageView.class);
    target.mMITab = Utils.findRequiredViewAsType(source, R.id.id_usercenter_magic_indicator, "field 'mMITab'", MagicIndicator.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.id_usercenter_content_vp, "field 'mVpContent'", ViewPager.class);
    target.mLlDetailWarrper = Utils.findRequiredViewAsType(source, R.id.id_usercenter_detail_warrper_fl, "field 'mLlDetailWarrper'", LinearLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.id_usercenter_share_iv, "field 'mIvShare'", ImageView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.id_usercenter_message_iv, "field 'mIvMessage'", ImageView.class);
    // Typed as ShapeableImageView, so the layout must use that Material class at this id, not a
    // plain ImageView.
    target.mIvUserHeadPic = Utils.findRequiredViewAsType(source, R.id.id_usercenter_userpic_iv, "field 'mIvUserHeadPic'", ShapeableImageView.class);
    // Field names are kept exactly as declared on the fragment, mixed prefixes included; the
    // quoted string only appears in the exception message when a lookup fails.
    target.ll_attention_count = Utils.findRequiredViewAsType(source, R.id.ll_attention_count, "field 'll_attention_count'", LinearLayout.class);
    target.mTvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'mTvAttentionCount'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_text, "field 'mTvFans'", TextView.class);
    target.ll_fans_count = Utils.findRequiredViewAsType(source, R.id.ll_fans_count, "field 'll_fans_count'", LinearLayout.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'mTvZanCount'", TextView.class);
    target.mTvZanText = Utils.findRequiredViewAsType(source, R.id.tv_zan_text, "field 'mTvZanText'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_username_tv, "field 'mTvUserName'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.id_usercenter_desc_tv, "field 'mTvDuty'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.id_usercenter_detail_tv, "field 'mTvUnit'", TextView.class);
    // findRequiredView returns a plain View with no cast; it is used for the three fields declared
    // as View: view_center, mViewToolbarBG and mViewFansRedDote.
    target.view_center = Utils.findRequiredView(source, R.id.view_center, "field 'view_center'");
    target.mTvAttentionStatus = Utils.findRequiredViewAsType(source, R.id.id_usercenter_att_tv, "field 'mTvAttentionStatus'", TextView.class);
    target.mIvVicon = Utils.findRequiredViewAsType(source, R.id.id_usercenter_v_icon__iv, "field 'mIvVicon'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.id_usercenter_back_iv, "field 'mIvBack'", ImageView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.id_usercenter_message_rl, "field 'mRlMessage'", RelativeLayout.class);
    target.mLlAttentionWarrper = Utils.findRequiredViewAsType(source, R.id.id_usercenter_attention_warrper_ll, "field 'mLlAttentionWarrper'", LinearLayout.class);
    target.mRlMenuWarrper = Utils.findRequiredViewAsType(source, R.id.id_usercenter_menu_warrper_rl, "field 'mRlMenuWarrper'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.id_usercenter_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvToolbarBG = Utils.findRequiredViewAsType(source, R.id.id_usercenter_toolbar_bg_view, "field 'mIvToolbarBG'", ImageView.class);
    target.mViewToolbarBG = Utils.findRequiredView(source, R.id.id_usercenter_toolbar_bg_warrper_fl, "field 'mViewToolbarBG'");
    target.mViewFansRedDote = Utils.findRequiredView(source, R.id.view_fans_count_red_dot, "field 'mViewFansRedDote'");
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_title_name_tv, "field 'mTvTitleName'", TextView.class);
    target.mDropDown = Utils.findRequiredViewAsType(source, R.id.ic_dropdown, "field 'mDropDown'", ImageView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.llClubParent = Utils.findRequiredViewAsType(source, R.id.ll_club_parent, "field 'llClubParent'", LinearLayout.class);
    target.mIvTalk = Utils.findRequiredViewAsType(source, R.id.iv_talk, "field 'mIvTalk'", ImageView.class);
    target.mImAttention = Utils.findRequiredViewAsType(source, R.id.im_attention, "field 'mImAttention'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied into a local and the field is nulled first, so the null assignments below
    // still reach the fragment.
    this.target = null;

    // This list must match the constructor's list; a field bound above but missing here would keep
    // its view referenced after unbind.
    target.mRefreshLayout = null;
    target.mIvHead = null;
    target.mMITab = null;
    target.mVpContent = null;
    target.mLlDetailWarrper = null;
    target.mIvShare = null;
    target.mIvMessage = null;
    target.mIvUserHeadPic = null;
    target.ll_attention_count = null;
    target.mTvAttentionCount = null;
    target.mTvFans = null;
    target.ll_fans_count = null;
    target.mTvFansCount = null;
    target.mTvZanCount = null;
    target.mTvZanText = null;
    target.mTvUserName = null;
    target.mTvDuty = null;
    target.mTvUnit = null;
    target.view_center = null;
    target.mTvAttentionStatus = null;
    target.mIvVicon = null;
    target.mIvBack = null;
    target.mRlMessage = null;
    target.mLlAttentionWarrper = null;
    target.mRlMenuWarrper = null;
    target.mAppBarLayout = null;
    target.mIvToolbarBG = null;
    target.mViewToolbarBG = null;
    target.mViewFansRedDote = null;
    target.mTvTitleName = null;
    target.mDropDown = null;
    target.hsv = null;
    target.llClubParent = null;
    target.mIvTalk = null;
    target.mImAttention = null;
    target.llEdit = null;
  }
}
