/*
 * Binds a dialog's RecyclerView and two ImageViews to fields of TrialDetailDialog and releases
 * them in unbind(). It follows the same required-lookup and one-shot teardown pattern as the
 * fragment binding.
 */
package cn.com.brirovan.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class TrialDetailDialog_ViewBinding implements Unbinder {
  private TrialDetailDialog target;

  @UiThread
  public TrialDetailDialog_ViewBinding(TrialDetailDialog target) {
    // Uses the dialog window's decor view as the search root. The dialog's content must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialDetailDialog_ViewBinding(TrialDetailDialog target, View source) {
    this.target = target;

    // Each id must exist under source with the stated type, otherwise IllegalStateException is
    // raised naming the field.
    target.vendorList = Utils.findRequiredViewAsType(source, R.id.re_user_info, "field 'vendorList'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.id_detail_close_iv, "field 'closeButton'", ImageView.class);
    target.topIcon = Utils.findRequiredViewAsType(source, R.id.icon_top, "field 'topIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared on the first call, any second unbind() hits the null check and
    // throws.
    TrialDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vendorList = null;
    target.closeButton = null;
    target.topIcon = null;
  }
}
