/*
 * Inflates or wraps the activity_order_management layout and keeps typed references to its header,
 * tab indicator and pager. The inflate overloads build the tree and call bind, which finds the
 * three required children in order and throws for the first one missing. The header is wrapped in
 * its own binding, so its children are reached through headView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class OrderManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Made by HeadViewBinding.bind from the view with id head_view; that nested bind checks the
   * header's own children first.
   */
  @NonNull
  public final HeadViewBinding headView;

  /**
   * Bound to the id mi_order; a MagicIndicator from the third-party indicator library imported
   * above.
   */
  @NonNull
  public final MagicIndicator indicator;

  /**
   * Bound to the id vp.
   */
  @NonNull
  public final ViewPager viewPager;

  private OrderManagementBinding(@NonNull LinearLayout rootView, @NonNull HeadViewBinding headView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_order_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderManagementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id naming the missing view; success returns from inside the
    // block.
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Wrapped before the indicator lookup, so a fault inside the header surfaces before a
      // missing mi_order or vp.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.mi_order;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups passed; the root cast needs the layout's outer element
      // to be a LinearLayout.
      return new OrderManagementBinding((LinearLayout) rootView, binding_headView, indicator,
          viewPager);
    }
    // Example: if vp is missing, head_view and mi_order were found, id holds R.id.vp, and the
    // message names it in package:id/vp form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
