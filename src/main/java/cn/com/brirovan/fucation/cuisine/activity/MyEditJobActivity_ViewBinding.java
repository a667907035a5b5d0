/*
 * Butter Knife binding for MyEditJobActivity that assigns the back button, two name labels, two
 * FlowChooseLayout fields and the include view, and clears those same fields on unbind.
 */
package cn.com.brirovan.fucation.cuisine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

public class MyEditJobActivity_ViewBinding implements Unbinder {
  private MyEditJobActivity target;

  @UiThread
  public MyEditJobActivity_ViewBinding(MyEditJobActivity target) {
    // Lookups start from the window's decor view, which holds the activity's content once that
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEditJobActivity_ViewBinding(MyEditJobActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view found is not of the requested class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.fcl1 = Utils.findRequiredViewAsType(source, R.id.fcl1, "field 'fcl1'", FlowChooseLayout.class);
    target.fcl2 = Utils.findRequiredViewAsType(source, R.id.fcl2, "field 'fcl2'", FlowChooseLayout.class);
    // Bound as a plain View with no type check.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEditJobActivity target = this.target;
    // A repeated unbind throws, since the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.fcl1 = null;
    target.fcl2 = null;
    target.include = null;
  }
}
