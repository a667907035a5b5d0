/*
 * Assigns the fragment's twelve card view fields from an inflated view, and later clears them. The
 * constructor looks up each id and casts it to the field's type. unbind nulls the same twelve
 * fields and drops its link to the fragment. That cleared state is what the fragment's
 * late-response check relies on, since a null first card means the view is gone.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class CompleteCuisineFirstFragment_ViewBinding implements Unbinder {
  private CompleteCuisineFirstFragment target;

  @UiThread
  public CompleteCuisineFirstFragment_ViewBinding(CompleteCuisineFirstFragment target, View source) {
    this.target = target;

    target.rl_cuisine1 = Utils.findRequiredViewAsType(source, R.id.rl_cuisine1, "field 'rl_cuisine1'", RelativeLayout.class);
    target.rl_cuisine2 = Utils.findRequiredViewAsType(source, R.id.rl_cuisine2, "field 'rl_cuisine2'", RelativeLayout.class);
    target.rl_cuisine3 = Utils.findRequiredViewAsType(source, R.id.rl_cuisine3, "field 'rl_cuisine3'", RelativeLayout.class);
    target.iv_cuisine1 = Utils.findRequiredViewAsType(source, R.id.iv_cuisine1, "field 'iv_cuisine1'", ImageView.class);
    target.iv_cuisine2 = Utils.findRequiredViewAsType(source, R.id.iv_cuisine2, "field 'iv_cuisine2'", ImageView.class);
    target.iv_cuisine3 = Utils.findRequiredViewAsType(source, R.id.iv_cuisine3, "field 'iv_cuisine3'", ImageView.class);
    target.tv_cuisine1 = Utils.findRequiredViewAsType(source, R.id.tv_cuisine1, "field 'tv_cuisine1'", TextView.class);
    target.tv_cuisine2 = Utils.findRequiredViewAsType(source, R.id.tv_cuisine2, "field 'tv_cuisine2'", TextView.class);
    target.tv_cuisine3 = Utils.findRequiredViewAsType(source, R.id.tv_cuisine3, "field 'tv_cuisine3'", TextView.class);
    target.tv_works_num1 = Utils.findRequiredViewAsType(source, R.id.tv_works_num1, "field 'tv_works_num1'", TextView.class);
    target.tv_works_num2 = Utils.findRequiredViewAsType(source, R.id.tv_works_num2, "field 'tv_works_num2'", TextView.class);
    target.tv_works_num3 = Utils.findRequiredViewAsType(source, R.id.tv_works_num3, "field 'tv_works_num3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteCuisineFirstFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link before nulling the fields is what makes a repeated call hit the check
    // above.
    this.target = null;

    target.rl_cuisine1 = null;
    target.rl_cuisine2 = null;
    target.rl_cuisine3 = null;
    target.iv_cuisine1 = null;
    target.iv_cuisine2 = null;
    target.iv_cuisine3 = null;
    target.tv_cuisine1 = null;
    target.tv_cuisine2 = null;
    target.tv_cuisine3 = null;
    target.tv_works_num1 = null;
    target.tv_works_num2 = null;
    target.tv_works_num3 = null;
  }
}
