/*
 * Binds CommunityFragment's fields to views found under a root view and clears them again. Only
 * the root-view constructor exists, so the caller must pass the fragment's inflated layout. Each
 * lookup fails at once if its id is absent under that root. unbind releases the target first and
 * then nulls each field, so a second call throws.
 */
package cn.com.brirovan.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_community_attention, "field 'mRlAttention'", RelativeLayout.class);
    target.mRlSquare = Utils.findRequiredViewAsType(source, R.id.rl_community_square, "field 'mRlSquare'", RelativeLayout.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'mTvSquare'", TextView.class);
    // The two indicator views are looked up as plain View with no cast, so any view type in the
    // layout fits.
    target.mViewIndicatorAttention = Utils.findRequiredView(source, R.id.view_attention_indicator, "field 'mViewIndicatorAttention'");
    target.mViewIndicatorSquare = Utils.findRequiredView(source, R.id.view_square_indicator, "field 'mViewIndicatorSquare'");
    target.mIvAddFriends = Utils.findRequiredViewAsType(source, R.id.iv_add_friend, "field 'mIvAddFriends'", ImageView.class);
    target.mVpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'mVpCommunity'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Released before the fields are cleared, so the guard above catches any repeat call.
    this.target = null;

    target.mRlAttention = null;
    target.mRlSquare = null;
    target.mTvAttention = null;
    target.mTvSquare = null;
    target.mViewIndicatorAttention = null;
    target.mViewIndicatorSquare = null;
    target.mIvAddFriends = null;
    target.mVpCommunity = null;
  }
}
