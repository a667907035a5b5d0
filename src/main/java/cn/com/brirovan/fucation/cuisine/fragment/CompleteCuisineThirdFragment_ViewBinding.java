/*
 * Looks up the flow layout by id in the inflated view and stores it in
 * CompleteCuisineThirdFragment's public field. unbind sets it back to null and throws
 * IllegalStateException on a second call.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

public class CompleteCuisineThirdFragment_ViewBinding implements Unbinder {
  private CompleteCuisineThirdFragment target;

  @UiThread
  public CompleteCuisineThirdFragment_ViewBinding(CompleteCuisineThirdFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a FlowChooseLayout.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowChooseLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteCuisineThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
