/*
 * Wires the views of an inflated fragment layout into fields of InspirationFragment through
 * ButterKnife, then clears them again. The constructor fills every field from the source view.
 * unbind must then be called at most once: it nulls the same fields and forgets the target, so a
 * second call fails.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InspirationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the bindings as cleared.
   */
  private InspirationFragment target;

  @UiThread
  public InspirationFragment_ViewBinding(InspirationFragment target, View source) {
    this.target = target;

    // Each lookup finds the view under its id inside source and casts it to the given class. A
    // missing or mismatched view makes ButterKnife throw, and the quoted field name appears in
    // that error.
    target.mRvFixTag = Utils.findRequiredViewAsType(source, R.id.id_inspiration_fix_tag_rv, "field 'mRvFixTag'", RecyclerView.class);
    target.mIvTitleBg = Utils.findRequiredViewAsType(source, R.id.id_inspiration_title_bg_iv, "field 'mIvTitleBg'", ImageView.class);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.id_inspiration_search_hint_tv, "field 'mTvSearchHint'", TextView.class);
    target.mTvSearchHint2 = Utils.findRequiredViewAsType(source, R.id.id_inspiration_search_hint2_tv, "field 'mTvSearchHint2'", TextView.class);
    target.mMiTag = Utils.findRequiredViewAsType(source, R.id.id_inspiration_magic_indicator, "field 'mMiTag'", MagicIndicator.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.id_inspiration_content_vp, "field 'mVpContent'", ViewPager.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.id_inspiration_appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mLlSearchWarrper = Utils.findRequiredViewAsType(source, R.id.id_inspiration_search_warrper_ll, "field 'mLlSearchWarrper'", LinearLayout.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.id_inspiration_content_srl, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mRlTagWarrper = Utils.findRequiredViewAsType(source, R.id.id_inspiration_title_tag_warrper_rl, "field 'mRlTagWarrper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspirationFragment target = this.target;
    // Reached on a second unbind call, because the first call already nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so any repeated call trips the guard above.
    this.target = null;

    // After this, the fragment holds no references to the views of the released layout, and any
    // later use of these fields sees null.
    target.mRvFixTag = null;
    target.mIvTitleBg = null;
    target.mTvSearchHint = null;
    target.mTvSearchHint2 = null;
    target.mMiTag = null;
    target.mVpContent = null;
    target.mAppBar = null;
    target.mLlSearchWarrper = null;
    target.mSrlContent = null;
    target.mRlTagWarrper = null;
  }
}
