/*
 * Connects CompleteCuisineSecondFragment to its inflated layout. The constructor looks up each
 * view by id in the source view and stores it in the matching fragment field, and unbind clears
 * those fields again.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompleteCuisineSecondFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which marks the binding as
   * used up.
   */
  private CompleteCuisineSecondFragment target;

  @UiThread
  public CompleteCuisineSecondFragment_ViewBinding(CompleteCuisineSecondFragment target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.bottom_view1 = Utils.findRequiredView(source, R.id.bottom_view1, "field 'bottom_view1'");
    target.bottom_view2 = Utils.findRequiredView(source, R.id.bottom_view2, "field 'bottom_view2'");
    target.bottom_view3 = Utils.findRequiredView(source, R.id.bottom_view3, "field 'bottom_view3'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.complete_cuisine_tv_error, "field 'mTvError'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.complete_cuisine_tv_next, "field 'mTvNext'", TextView.class);
    target.mMITab = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMITab'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second call throw IllegalStateException instead of
    // running again.
    CompleteCuisineSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor goes back to null, so the fragment keeps no views after
    // onDestroyView.
    target.ivBackground = null;
    target.hsv = null;
    target.ll_top = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_name3 = null;
    target.bottom_view1 = null;
    target.bottom_view2 = null;
    target.bottom_view3 = null;
    target.vp = null;
    target.mTvError = null;
    target.mTvNext = null;
    target.mMITab = null;
  }
}
