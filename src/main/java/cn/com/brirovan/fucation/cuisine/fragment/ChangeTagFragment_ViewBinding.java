/*
 * Butter Knife binding that assigns the fragment's flowLayout from a given root view and clears it
 * on unbind; it has only the view-based constructor, the one ButterKnife.bind(this, view) uses.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

public class ChangeTagFragment_ViewBinding implements Unbinder {
  private ChangeTagFragment target;

  @UiThread
  public ChangeTagFragment_ViewBinding(ChangeTagFragment target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowChooseLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTagFragment target = this.target;
    // A second unbind throws, because the target is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
