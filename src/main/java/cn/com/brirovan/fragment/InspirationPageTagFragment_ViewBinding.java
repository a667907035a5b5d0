/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from its inflated layout and
 * clears them again on unbind.
 */
package cn.com.brirovan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InspirationPageTagFragment_ViewBinding implements Unbinder {
  private InspirationPageTagFragment target;

  @UiThread
  public InspirationPageTagFragment_ViewBinding(InspirationPageTagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view there is of
    // another type, so binding fails at once.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.id_inspirationpage_content_rv, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.id_inspirationpage_content_srl, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspirationPageTagFragment target = this.target;
    // A second unbind throws because target is already null; target is nulled before the fields so
    // that this check holds on a later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}
