/*
 * Wires a fragment's view fields to views in a layout and later clears them, following Butter
 * Knife's Unbinder contract. The constructor finds each view by resource id under the given root
 * and stores it on the target. Calling unbind clears those fields, and calling it a second time
 * throws.
 */
package cn.com.brirovan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserCenterTabFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is set to null there to mark the bindings as
   * cleared.
   */
  private UserCenterTabFragment target;

  @UiThread
  public UserCenterTabFragment_ViewBinding(UserCenterTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, and the quoted field name appears in that message.
    target.mRvContent =
        Utils.findRequiredViewAsType(source, R.id.id_usercenter_content_rv, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.id_usercenter_content_srl, "field 'mSrlContent'",
        SmartRefreshLayout.class);
    target.mLlTagWarrper =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_tagwarrper_ll, "field 'mLlTagWarrper'", LinearLayout.class);
    target.mTvTagAll =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_tagall_tv, "field 'mTvTagAll'", TextView.class);
    target.mTvTagZuopin =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_tagzuopin_tv, "field 'mTvTagZuopin'", TextView.class);
    target.mTvTagInspiration =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_taginspiration_tv, "field 'mTvTagInspiration'", TextView.class);
    target.mTvTagType =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_tagtype_tv, "field 'mTvTagType'", TextView.class);
    target.mTvTagActivity =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_tagactivity_tv, "field 'mTvTagActivity'", TextView.class);
    target.mTvNoContent =
        Utils.findRequiredViewAsType(source, R.id.id_usercentertab_nocontent_tv, "field 'mTvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterTabFragment target = this.target;
    // Stops a double unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree so it can be
    // collected.
    target.mRvContent = null;
    target.mSrlContent = null;
    target.mLlTagWarrper = null;
    target.mTvTagAll = null;
    target.mTvTagZuopin = null;
    target.mTvTagInspiration = null;
    target.mTvTagType = null;
    target.mTvTagActivity = null;
    target.mTvNoContent = null;
  }
}
