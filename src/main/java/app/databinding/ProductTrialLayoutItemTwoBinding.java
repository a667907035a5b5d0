package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.product_trial_layout_item_two. The title TextView and the WebView are both
 * required.
 */
public final class ProductTrialLayoutItemTwoBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final TextView tvTitleTwoProductTrial;

  @l0_2
  public final WebView webView;

  private ProductTrialLayoutItemTwoBinding(@l0_2 LinearLayout rootView,
      @l0_2 TextView tvTitleTwoProductTrial, @l0_2 WebView webView) {
    this.rootView = rootView;
    this.tvTitleTwoProductTrial = tvTitleTwoProductTrial;
    this.webView = webView;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ProductTrialLayoutItemTwoBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ProductTrialLayoutItemTwoBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_trial_layout_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ProductTrialLayoutItemTwoBinding bind(@l0_2 View rootView) {
    int id;
    // The title is looked up before the WebView. If both are missing, only the title's id is
    // reported.
    missingId: {
      id = R.id.tv_title_two_product_trial;
      TextView tvTitleTwoProductTrial = (TextView) d_2.a(rootView, id);
      if (tvTitleTwoProductTrial == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The view with id web_view must be an android.webkit.WebView, or the cast throws
      // ClassCastException.
      WebView webView = (WebView) d_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. That cast is checked only here, after both children are
      // found.
      return new ProductTrialLayoutItemTwoBinding((LinearLayout) rootView, tvTitleTwoProductTrial,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
