/*
 * Binds the activity's view fields to the views in its layout, then clears them again. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each id under the root and casts it to the
 * field's type, failing at once if a view is absent. unbind releases the target first and then
 * nulls every field, so the activity must not touch these views afterwards.
 */
package cn.com.brirovan.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverNewFriendActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private DiscoverNewFriendActivity target;

  @UiThread
  public DiscoverNewFriendActivity_ViewBinding(DiscoverNewFriendActivity target) {
    // The decor view covers the whole window, so this works only after the activity has set its
    // content view.
    this(target,target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverNewFriendActivity target = this.target;
    // A second unbind lands here instead of silently nulling fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.mIvBack = null;
    target.mIvSearch = null;
    target.mCivContactIcon = null;
    target.mTvContactDesc = null;
    target.mTvCheckContact = null;
    target.mLlContactCount = null;
    target.mTvContactCount = null;
    target.mRlvRecommendFocus = null;
    target.rRlvBrand = null;
    target.mSmartRefreshLayout = null;
  }

  @UiThread
  public DiscoverNewFriendActivity_ViewBinding(DiscoverNewFriendActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message, so a missing or wrongly typed view names
    // the field that failed.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mCivContactIcon = Utils.findRequiredViewAsType(source, R.id.civ_contact_icon, "field 'mCivContactIcon'", CircleImageView.class);
    target.mTvContactDesc = Utils.findRequiredViewAsType(source, R.id.tv_contact_desc, "field 'mTvContactDesc'", TextView.class);
    target.mTvCheckContact = Utils.findRequiredViewAsType(source, R.id.tv_check_contact, "field 'mTvCheckContact'", TextView.class);
    target.mLlContactCount = Utils.findRequiredViewAsType(source, R.id.ll_contact_count, "field 'mLlContactCount'", LinearLayout.class);
    target.mTvContactCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_count, "field 'mTvContactCount'", TextView.class);
    target.mRlvRecommendFocus = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_focus, "field 'mRlvRecommendFocus'", RecyclerView.class);
    // This field is bound to rlv_recommend_brand, not to an id that echoes its own name.
    target.rRlvBrand = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_brand, "field 'rRlvBrand'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl_recommend_focus, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }
}
