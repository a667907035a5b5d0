/*
 * Butter Knife binding for FoodCuisineActivity1 that fills its back button, three name labels,
 * three FlowChooseLayout fields and the include view from the layout, and sets all of them back to
 * null on unbind.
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

public class FoodCuisineActivity1_ViewBinding implements Unbinder {
  private FoodCuisineActivity1 target;

  @UiThread
  public FoodCuisineActivity1_ViewBinding(FoodCuisineActivity1 target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodCuisineActivity1_ViewBinding(FoodCuisineActivity1 target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.fcl1 = Utils.findRequiredViewAsType(source, R.id.fcl1, "field 'fcl1'", FlowChooseLayout.class);
    target.fcl2 = Utils.findRequiredViewAsType(source, R.id.fcl2, "field 'fcl2'", FlowChooseLayout.class);
    target.fcl3 = Utils.findRequiredViewAsType(source, R.id.fcl3, "field 'fcl3'", FlowChooseLayout.class);
    // include is taken as a plain View, so only its presence is checked, not its type.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCuisineActivity1 target = this.target;
    // Unbind works only once; calling it again throws because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.fcl1 = null;
    target.fcl2 = null;
    target.fcl3 = null;
    target.include = null;
  }
}
