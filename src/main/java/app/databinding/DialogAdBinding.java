/*
 * Binds the dialog_ad layout, whose LinearLayout root has an icon, a ViewPager, an indicator
 * LinearLayout and a close text below it. inflate builds the tree and bind finds the four child
 * views by id. It either returns a binding whose final fields point at them or throws, naming the
 * first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ViewPager pager;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout indicator, @NonNull TextView closeText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicator = indicator;
    this.closeText = closeText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root even when a parent is
    // given; the parent only supplies layout params, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // The lookups run in the order icon, indicator, close text, pager, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.vp;
      // Example: with iv_icon, ll_indicator and tv_close present but vp absent, id equals R.id.vp
      // at the break, so the message names vp.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new DialogAdBinding((LinearLayout) rootView, icon, indicator, closeText, pager);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
